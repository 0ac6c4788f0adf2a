/*
 * Gives typed access to a dialog layout with a LinearLayout root, a TextView, a Button and an
 * ImageView. bind looks up btnPreferToEdit, btnSubmit and ivClose in order and returns a binding
 * only when all three are found. Otherwise it throws NullPointerException naming the first missing
 * ID. It uses the same three IDs as the confirm dialog binding, without tvTitle and tvDescritpion.
 */
package com.dp.contact_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.contact_manager.R;

/**
 * Binds fragment_save_dialog: save now, keep editing, or close.
 */
public final class FragmentSaveDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView, while btnSubmit is a Button.
   */
  @NonNull
  public final TextView btnPreferToEdit;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivClose;

  private FragmentSaveDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPreferToEdit, @NonNull Button btnSubmit, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnPreferToEdit = btnPreferToEdit;
    this.btnSubmit = btnSubmit;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the root is added to parent only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_save_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id first, so a break carries the ID of the child that was not found.
    missingId: {
      id = R.id.btnPreferToEdit;
      TextView btnPreferToEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnPreferToEdit == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new FragmentSaveDialogBinding((LinearLayout) rootView, btnPreferToEdit, btnSubmit,
          ivClose);
    }
    // Converts the failed int ID into its resource name so the message is readable. An ID unknown
    // to the resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
