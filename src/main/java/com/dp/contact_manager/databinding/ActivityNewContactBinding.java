/*
 * Collects the new-contact form's views into one object: the name, company, e-mail, phone and note
 * text fields, save and add-to-groups controls, avatar views, phone and group list containers,
 * toolbar and ad container. The inflate overloads create the view tree and delegate to bind, and
 * bind also serves a root inflated elsewhere. All sixteen children must be present. bind checks
 * them one by one and throws naming the first absent id, so a returned binding never holds a null
 * view.
 */
package com.dp.contact_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.contact_manager.R;

/**
 * Binds activity_new_contact. The middle-name field is read as edtMidLeName; its view id is
 * R.id.edtMidđleName.
 */
public final class ActivityNewContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Held as a TextView; the generic lookup in bind casts to this type, so the layout's view there
   * must be a TextView or subclass.
   */
  @NonNull
  public final TextView btnAddToGroups;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtCompany;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final EditText edtMidLeName;

  @NonNull
  public final EditText edtNote;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutGroupList;

  @NonNull
  public final LinearLayout layoutPhoneList;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAddPhoto;

  /**
   * Declared as a plain View, so any view class in the layout satisfies this lookup.
   */
  @NonNull
  public final View vAvatarCircle;

  /**
   * Only bind calls this constructor, after each of the sixteen lookups has returned non-null.
   */
  private ActivityNewContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView btnAddToGroups, @NonNull Button btnSave,
      @NonNull EditText edtCompany, @NonNull EditText edtEmail, @NonNull EditText edtFirstName,
      @NonNull EditText edtLastName, @NonNull EditText edtMidLeName, @NonNull EditText edtNote,
      @NonNull EditText edtPhone, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout layoutGroupList, @NonNull LinearLayout layoutPhoneList,
      @NonNull Toolbar toolBar, @NonNull TextView tvAddPhoto, @NonNull View vAvatarCircle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnAddToGroups = btnAddToGroups;
    this.btnSave = btnSave;
    this.edtCompany = edtCompany;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtMidLeName = edtMidLeName;
    this.edtNote = edtNote;
    this.edtPhone = edtPhone;
    this.ivAvatar = ivAvatar;
    this.layoutGroupList = layoutGroupList;
    this.layoutPhoneList = layoutPhoneList;
    this.toolBar = toolBar;
    this.tvAddPhoto = tvAddPhoto;
    this.vAvatarCircle = vAvatarCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from that container without
    // adding it; the addView below is the only place it gets attached.
    View root = inflater.inflate(R.layout.activity_new_contact, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the inflated root as the value bind receives; with
      // attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewContactBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out of this block with id holding that
    // lookup's id, so later views are never searched.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnAddToGroups;
      TextView btnAddToGroups = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToGroups == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtCompany;
      EditText edtCompany = ViewBindings.findChildViewById(rootView, id);
      if (edtCompany == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtFirstName;
      EditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edtLastName;
      EditText edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      // A null result here is reported after seven successful lookups, with the message built from
      // this id's resource name, not the field name.
      id = R.id.edtMidđleName;
      EditText edtMidLeName = ViewBindings.findChildViewById(rootView, id);
      if (edtMidLeName == null) {
        break missingId;
      }

      id = R.id.edtNote;
      EditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutGroupList;
      LinearLayout layoutGroupList = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupList == null) {
        break missingId;
      }

      id = R.id.layoutPhoneList;
      LinearLayout layoutPhoneList = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneList == null) {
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

      id = R.id.vAvatarCircle;
      // The last lookup; reaching the constructor means all sixteen views exist under the root.
      View vAvatarCircle = ViewBindings.findChildViewById(rootView, id);
      if (vAvatarCircle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different top element fails here with a
      // ClassCastException.
      return new ActivityNewContactBinding((ConstraintLayout) rootView, adContainer, btnAddToGroups,
          btnSave, edtCompany, edtEmail, edtFirstName, edtLastName, edtMidLeName, edtNote, edtPhone,
          ivAvatar, layoutGroupList, layoutPhoneList, toolBar, tvAddPhoto, vAvatarCircle);
    }
    // Resolves the failing numeric id to its package:type/entry name, e.g.
    // com.dp.contact_manager:id/edtPhone, for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
