/*
 * Binds the contact group list item, which holds an avatar and a name text inside a
 * ConstraintLayout root. Inflation and direct binding both end in bind, which checks the avatar
 * first and the name second and either wraps both with the root or throws.
 */
package com.dp.contact_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.contact_manager.R;
import com.dp.contact_manager.util.customview.AvatarView;

public final class LayoutItemContactGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named ivAvatar but typed as AvatarView, the same view class the row bindings store under
   * vAvatar.
   */
  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final TextView tvName;

  private LayoutItemContactGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView ivAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemContactGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemContactGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The inflater never attaches, so attaching
    // depends on the check below.
    View root = inflater.inflate(R.layout.layout_item_contact_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemContactGroupBinding bind(@NonNull View rootView) {
    int id;
    // If the avatar lookup fails, id still holds R.id.ivAvatar and the tvName lookup is never
    // attempted, so only the first absent child is reported.
    missingId: {
      id = R.id.ivAvatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutItemContactGroupBinding((ConstraintLayout) rootView, ivAvatar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
