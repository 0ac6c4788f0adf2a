/*
 * Wraps the group-row layout, a ConstraintLayout holding email and message icons, a name label and
 * an avatar. The inflate overloads create the root and pass it to bind, which searches the four
 * children in a fixed order and either returns a binding holding all of them or throws
 * NullPointerException naming the first one missing.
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
 * Binds item_group, the header row of a group in the groups list.
 */
public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AvatarView vAvatar;

  private ItemGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmail,
      @NonNull ImageView ivMessage, @NonNull TextView tvName, @NonNull AvatarView vAvatar) {
    this.rootView = rootView;
    this.ivEmail = ivEmail;
    this.ivMessage = ivMessage;
    this.tvName = tvName;
    this.vAvatar = vAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id on the failing view; e.g. if ivMessage
    // is absent, ivEmail was found, tvName and vAvatar are never searched, and the message names
    // ivMessage.
    missingId: {
      id = R.id.ivEmail;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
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

      // The root is cast to ConstraintLayout, so the layout's top element must stay of that type.
      return new ItemGroupBinding((ConstraintLayout) rootView, ivEmail, ivMessage, tvName, vAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
