/*
 * Exposes eight child views as typed final fields: TextViews, AvatarViews, a RecyclerView, a
 * Toolbar, an ImageView and a FrameLayout. A binding is made either by inflating the layout or by
 * binding an already inflated root. Both paths end in bind, which resolves all eight children
 * before constructing anything.
 */
package com.dp.contact_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.contact_manager.R;
import com.dp.contact_manager.util.customview.AvatarView;

/**
 * Binds activity_group_details.
 */
public final class ActivityGroupDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final AvatarView vGroupAvatar;

  @NonNull
  public final AvatarView vMember;

  /**
   * Private so instances come only from bind, which guarantees every field is non-null.
   */
  private ActivityGroupDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView ivNote, @NonNull RecyclerView rvContacts,
      @NonNull Toolbar toolBar, @NonNull TextView tvGroupName, @NonNull TextView tvNote,
      @NonNull AvatarView vGroupAvatar, @NonNull AvatarView vMember) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivNote = ivNote;
    this.rvContacts = rvContacts;
    this.toolBar = toolBar;
    this.tvGroupName = tvGroupName;
    this.tvNote = tvNote;
    this.vGroupAvatar = vGroupAvatar;
    this.vMember = vMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind needs as its rootView; the view is added to parent afterwards only on request.
    View root = inflater.inflate(R.layout.activity_group_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDetailsBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup returns null, break leaves this block and falls through to the throw below, with
    // id naming that view; e.g. a layout lacking tvNote fails after adContainer, ivNote,
    // rvContacts, toolBar and tvGroupName were found.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ivNote;
      ImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.vGroupAvatar;
      AvatarView vGroupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vGroupAvatar == null) {
        break missingId;
      }

      id = R.id.vMember;
      AvatarView vMember = ViewBindings.findChildViewById(rootView, id);
      if (vMember == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ActivityGroupDetailsBinding((ConstraintLayout) rootView, adContainer, ivNote,
          rvContacts, toolBar, tvGroupName, tvNote, vGroupAvatar, vMember);
    }
    // getResourceName gives the full package:type/entry name, such as
    // com.dp.contact_manager:id/tvNote, so the message identifies the missing view; it is thrown
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
