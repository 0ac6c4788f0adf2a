/*
 * Binds the filter layout, a ConstraintLayout root with a TextView and a RecyclerView. Both
 * inflate paths call bind. bind finds btnNext, then rclvFilter, and either returns the binding or
 * throws NullPointerException with the resource name of the missing child.
 */
package com.dp.contact_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.contact_manager.R;

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView despite its name. It uses the same R.id.btnNext as other bindings but is resolved
   * only inside this root.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final RecyclerView rclvFilter;

  private FragmentFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext, @NonNull RecyclerView rclvFilter) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.rclvFilter = rclvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation; attachToParent true adds the root afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so the error path reports the one that
    // failed.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.rclvFilter;
      RecyclerView rclvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rclvFilter == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root.
      return new FragmentFilterBinding((ConstraintLayout) rootView, btnNext, rclvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
