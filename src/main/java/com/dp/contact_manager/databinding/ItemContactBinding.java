/*
 * Binds one list row: a ConstraintLayout root holding two TextViews, an ImageView and an
 * AvatarView. bind searches for ivCall, tvCategory, tvName and vAvatar in that order and builds
 * the binding only if all four are found. The first absent ID is named in a NullPointerException.
 * The three-argument inflate lets a caller pass a parent for layout params while leaving
 * attachment off.
 */
package com.dp.contact_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.contact_manager.R;
import com.dp.contact_manager.util.customview.AvatarView;

/**
 * Binds item_contact, one row of the contacts list.
 */
public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvName;

  /**
   * AvatarView is an app-defined view, and the typed lookup returns it as AvatarView, so the
   * layout must declare that class at this ID or bind throws ClassCastException.
   */
  @NonNull
  public final AvatarView vAvatar;

  private ItemContactBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCall,
      @NonNull TextView tvCategory, @NonNull TextView tvName, @NonNull AvatarView vAvatar) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.tvCategory = tvCategory;
    this.tvName = tvName;
    this.vAvatar = vAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only provides layout params and the row is not added.
    // Passing true adds the row by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first null lookup, leaving id set to that child's ID for the error path.
    missingId: {
      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vAvatar;
      AvatarView vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout.
      return new ItemContactBinding((ConstraintLayout) rootView, ivCall, tvCategory, tvName,
          vAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
