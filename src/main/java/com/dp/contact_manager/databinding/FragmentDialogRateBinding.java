/*
 * Binds the rating dialog layout: a LinearLayout root, a RatingBar, a TextView and a Button. bind
 * looks up btnDontLike, btnRate and ratingBar in that order and builds the binding only if each
 * lookup succeeds. Otherwise the first missing ID is turned into a resource name and thrown in a
 * NullPointerException.
 */
package com.dp.contact_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.contact_manager.R;

/**
 * Binds fragment_dialog_rate: the stars and the two answers.
 */
public final class FragmentDialogRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, unlike btnRate, which is a Button.
   */
  @NonNull
  public final TextView btnDontLike;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final RatingBar ratingBar;

  private FragmentDialogRateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDontLike,
      @NonNull Button btnRate, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.btnDontLike = btnDontLike;
    this.btnRate = btnRate;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The root is added to parent by hand only when
    // attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogRateBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each search leaves it pointing at the failed lookup when break jumps
    // out.
    missingId: {
      id = R.id.btnDontLike;
      TextView btnDontLike = ViewBindings.findChildViewById(rootView, id);
      if (btnDontLike == null) {
        break missingId;
      }

      id = R.id.btnRate;
      Button btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // All three children were found; the cast needs the root to be a LinearLayout.
      return new FragmentDialogRateBinding((LinearLayout) rootView, btnDontLike, btnRate,
          ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
