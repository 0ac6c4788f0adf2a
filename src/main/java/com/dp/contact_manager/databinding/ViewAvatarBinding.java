/*
 * Binds the avatar view layout: two guidelines, an image, a text and a plain view, all inside a
 * ConstraintLayout root. Callers inflate it or bind an existing tree. bind resolves the five
 * children in a fixed order and returns them together, or throws NullPointerException for the
 * first id it cannot find.
 */
package com.dp.contact_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.contact_manager.R;

public final class ViewAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvAvatar;

  /**
   * Typed only as View, so whatever view the layout places under this id is accepted without a
   * cast to a narrower class.
   */
  @NonNull
  public final View vAvatar;

  private ViewAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glBottom,
      @NonNull Guideline glTop, @NonNull ImageView ivAvatar, @NonNull AppCompatTextView tvAvatar,
      @NonNull View vAvatar) {
    this.rootView = rootView;
    this.glBottom = glBottom;
    this.glTop = glTop;
    this.ivAvatar = ivAvatar;
    this.tvAvatar = tvAvatar;
    this.vAvatar = vAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach fixed at false, so attachToParent alone decides the addView below,
    // which throws when parent is null.
    View root = inflater.inflate(R.layout.view_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAvatarBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path after the block can report it. If both
    // guidelines and the image are found but the text is not, the message names tvAvatar.
    missingId: {
      id = R.id.glBottom;
      Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
      if (glBottom == null) {
        break missingId;
      }

      id = R.id.glTop;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAvatar;
      // findChildViewById is generic, so a view under this id that is not an AppCompatTextView
      // fails with ClassCastException on assignment rather than returning null.
      AppCompatTextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.vAvatar;
      View vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      return new ViewAvatarBinding((ConstraintLayout) rootView, glBottom, glTop, ivAvatar, tvAvatar,
          vAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
