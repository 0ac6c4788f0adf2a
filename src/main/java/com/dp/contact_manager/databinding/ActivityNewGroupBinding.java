/*
 * Holds the new-group screen's eleven views as typed fields: name and note inputs, save and
 * add-contacts controls, avatar and camera images, a selected-contacts list, a member avatar,
 * toolbar, photo label and ad container. Both inflate overloads inflate the layout and hand the
 * root to bind. bind performs every lookup before the private constructor runs, so callers either
 * get a complete binding or an exception naming the absent view.
 */
package com.dp.contact_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Binds activity_new_group.
 */
public final class ActivityNewGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * A TextView rather than a Button; bind's generic lookup casts to whatever type this field
   * declares.
   */
  @NonNull
  public final TextView btnAddContacts;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtGroupName;

  @NonNull
  public final EditText edtNote;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final RecyclerView rvSelectedContacts;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAddPhoto;

  /**
   * AvatarView is a custom view class of this app; the lookup fails with ClassCastException if the
   * layout holds another class at this id.
   */
  @NonNull
  public final AvatarView vMember;

  private ActivityNewGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView btnAddContacts, @NonNull Button btnSave,
      @NonNull EditText edtGroupName, @NonNull EditText edtNote, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivCamera, @NonNull RecyclerView rvSelectedContacts,
      @NonNull Toolbar toolBar, @NonNull TextView tvAddPhoto, @NonNull AvatarView vMember) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnAddContacts = btnAddContacts;
    this.btnSave = btnSave;
    this.edtGroupName = edtGroupName;
    this.edtNote = edtNote;
    this.ivAvatar = ivAvatar;
    this.ivCamera = ivCamera;
    this.rvSelectedContacts = rvSelectedContacts;
    this.toolBar = toolBar;
    this.tvAddPhoto = tvAddPhoto;
    this.vMember = vMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root, not parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.activity_new_group, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewGroupBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup exits through break, leaving id at that lookup's id; e.g. without
    // rvSelectedContacts the first seven views are found and the message names rvSelectedContacts.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnAddContacts;
      TextView btnAddContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnAddContacts == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtGroupName;
      EditText edtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (edtGroupName == null) {
        break missingId;
      }

      id = R.id.edtNote;
      EditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.rvSelectedContacts;
      RecyclerView rvSelectedContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedContacts == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.vMember;
      AvatarView vMember = ViewBindings.findChildViewById(rootView, id);
      if (vMember == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return views; the cast assumes the root is a
      // ConstraintLayout.
      return new ActivityNewGroupBinding((ConstraintLayout) rootView, adContainer, btnAddContacts,
          btnSave, edtGroupName, edtNote, ivAvatar, ivCamera, rvSelectedContacts, toolBar,
          tvAddPhoto, vMember);
    }
    // The resource name, such as com.dp.contact_manager:id/vMember, makes the exception identify
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
