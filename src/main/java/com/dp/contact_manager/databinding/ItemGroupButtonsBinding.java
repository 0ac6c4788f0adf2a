/*
 * Wraps a LinearLayout row holding two text views, one to edit a group and one to view it. bind
 * returns a binding only when both children are found and otherwise throws with the resource name
 * of the first absent one; both inflate overloads end in bind.
 */
package com.dp.contact_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.contact_manager.R;

/**
 * Binds item_group_buttons, the View / Edit row under an expanded group.
 */
public final class ItemGroupButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEditGroup;

  @NonNull
  public final TextView tvViewGroup;

  private ItemGroupButtonsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEditGroup,
      @NonNull TextView tvViewGroup) {
    this.rootView = rootView;
    this.tvEditGroup = tvEditGroup;
    this.tvViewGroup = tvViewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent's layout params apply, while attachToParent alone
    // decides the addView below, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_group_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupButtonsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the exception after a break names tvEditGroup when it
    // is absent, and tvViewGroup otherwise.
    missingId: {
      id = R.id.tvEditGroup;
      TextView tvEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvEditGroup == null) {
        break missingId;
      }

      id = R.id.tvViewGroup;
      TextView tvViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvViewGroup == null) {
        break missingId;
      }

      return new ItemGroupButtonsBinding((LinearLayout) rootView, tvEditGroup, tvViewGroup);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
