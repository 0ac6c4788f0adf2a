/*
 * Collects the confirm dialog's LinearLayout root and its five children into final fields for
 * callers to read. The two inflate methods build the tree and delegate to bind. bind searches for
 * btnPreferToEdit, btnSubmit, ivClose, tvDescritpion and tvTitle in that order and stops at the
 * first absent one. It turns that child's ID into a resource name for the NullPointerException
 * message.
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
 * Binds fragment_confirm_dialog: title, description and the two answers.
 */
public final class FragmentConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView, not a Button, so it offers only TextView methods, even though btnSubmit beside it
   * is a Button.
   */
  @NonNull
  public final TextView btnPreferToEdit;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDescritpion;

  @NonNull
  public final TextView tvTitle;

  private FragmentConfirmDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPreferToEdit, @NonNull Button btnSubmit, @NonNull ImageView ivClose,
      @NonNull TextView tvDescritpion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPreferToEdit = btnPreferToEdit;
    this.btnSubmit = btnSubmit;
    this.ivClose = ivClose;
    this.tvDescritpion = tvDescritpion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true. The parent, if any, is used for layout
    // params, and addView adds the root afterwards, which throws on a null parent.
    View root = inflater.inflate(R.layout.fragment_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.tvDescritpion;
      TextView tvDescritpion = ViewBindings.findChildViewById(rootView, id);
      if (tvDescritpion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentConfirmDialogBinding((LinearLayout) rootView, btnPreferToEdit, btnSubmit,
          ivClose, tvDescritpion, tvTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message names the absent view
    // exactly. An ID unknown to the resources would make this call throw NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
