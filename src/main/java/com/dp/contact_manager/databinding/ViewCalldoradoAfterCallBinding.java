/*
 * Binds a layout under a RelativeLayout root that holds a grid view, a LinearLayout stored as
 * layoutNoFavorite, a progress bar and a tvAddFavorite text. The two inflate overloads build the
 * tree and defer to bind. bind finds the four children by id in that order and returns a binding
 * holding them with the root, or throws naming the first missing id.
 */
package com.dp.contact_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.contact_manager.R;

public final class ViewCalldoradoAfterCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout layoutNoFavorite;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAddFavorite;

  private ViewCalldoradoAfterCallBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gridView, @NonNull LinearLayout layoutNoFavorite,
      @NonNull ProgressBar progressBar, @NonNull TextView tvAddFavorite) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.layoutNoFavorite = layoutNoFavorite;
    this.progressBar = progressBar;
    this.tvAddFavorite = tvAddFavorite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalldoradoAfterCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and nothing attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalldoradoAfterCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false here and the check below does the adding, so passing true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_calldorado_after_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalldoradoAfterCallBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path with id still set to that child. A tree
    // lacking only progressBar reports progressBar, after gridView and layoutNoFavorite have
    // passed.
    missingId: {
      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.layoutNoFavorite;
      LinearLayout layoutNoFavorite = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoFavorite == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAddFavorite;
      TextView tvAddFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFavorite == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other root
      // type.
      return new ViewCalldoradoAfterCallBinding((RelativeLayout) rootView, gridView,
          layoutNoFavorite, progressBar, tvAddFavorite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
