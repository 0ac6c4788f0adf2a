/*
 * Holds typed references to the twenty-two views of the activity_contact_detail layout:
 * ImageViews, TextViews, a FrameLayout, two LinearLayouts, a nested ConstraintLayout, a
 * NestedScrollView and an appcompat Toolbar, all under a ConstraintLayout root. inflate creates
 * the view tree and calls bind. bind looks up each view by id in declaration order and stops at
 * the first one that is absent, throwing a NullPointerException that names that resource. The
 * private constructor only stores the views that bind found, and getRoot returns the layout root.
 */
package com.dp.contact_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.contact_manager.R;

public final class ActivityContactDetailBinding implements ViewBinding {
  /**
   * The layout root itself, returned by getRoot; layoutAvatar is a separate ConstraintLayout
   * nested inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final ImageView btnEmail;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final ImageView btnSMS;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCompany;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final ImageView ivMail;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ConstraintLayout layoutAvatar;

  /**
   * layoutGroupList and layoutPhoneList are plain LinearLayout containers; this binding only finds
   * them and adds no children.
   */
  @NonNull
  public final LinearLayout layoutGroupList;

  @NonNull
  public final LinearLayout layoutPhoneList;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This Toolbar is the androidx appcompat class, so the layout must declare that class for the
   * typed assignment in bind to pass its cast.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvContactInfo;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvNote;

  /**
   * Takes the root first and then the views in the order bind finds them; the parameter list and
   * the call in bind must change together whenever a view is added or removed.
   */
  private ActivityContactDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView btnCall, @NonNull ImageView btnEmail,
      @NonNull ImageView btnFavorite, @NonNull ImageView btnSMS, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivCompany, @NonNull ImageView ivGroup, @NonNull ImageView ivMail,
      @NonNull ImageView ivNote, @NonNull ImageView ivPhone, @NonNull ConstraintLayout layoutAvatar,
      @NonNull LinearLayout layoutGroupList, @NonNull LinearLayout layoutPhoneList,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolBar, @NonNull TextView tvAvatar,
      @NonNull TextView tvCompany, @NonNull TextView tvContactInfo, @NonNull TextView tvFullName,
      @NonNull TextView tvMail, @NonNull TextView tvNote) {
    // The fields are final and assigned once here, so a binding's view references never change
    // after bind returns.
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnCall = btnCall;
    this.btnEmail = btnEmail;
    this.btnFavorite = btnFavorite;
    this.btnSMS = btnSMS;
    this.ivAvatar = ivAvatar;
    this.ivCompany = ivCompany;
    this.ivGroup = ivGroup;
    this.ivMail = ivMail;
    this.ivNote = ivNote;
    this.ivPhone = ivPhone;
    this.layoutAvatar = layoutAvatar;
    this.layoutGroupList = layoutGroupList;
    this.layoutPhoneList = layoutPhoneList;
    this.scrollView = scrollView;
    this.toolBar = toolBar;
    this.tvAvatar = tvAvatar;
    this.tvCompany = tvCompany;
    this.tvContactInfo = tvContactInfo;
    this.tvFullName = tvFullName;
    this.tvMail = tvMail;
    this.tvNote = tvNote;
  }

  /**
   * Overrides ViewBinding and narrows the return type to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind needs.
    // Any requested attach goes through addView, and a null parent there throws.
    View root = inflater.inflate(R.layout.activity_contact_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks every view, so an incomplete layout throws here, after inflation has finished.
    return bind(root);
  }

  @NonNull
  public static ActivityContactDetailBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id behind for the error below.
    int id;
    // There are twenty-two lookups, one per field, and each ends the block on null; a layout
    // missing both tvMail and tvNote reports tvMail, because it is checked first.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnCall;
      ImageView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnEmail;
      ImageView btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnSMS;
      ImageView btnSMS = ViewBindings.findChildViewById(rootView, id);
      if (btnSMS == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCompany;
      ImageView ivCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivCompany == null) {
        break missingId;
      }

      id = R.id.ivGroup;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.ivMail;
      ImageView ivMail = ViewBindings.findChildViewById(rootView, id);
      if (ivMail == null) {
        break missingId;
      }

      id = R.id.ivNote;
      ImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.layoutAvatar;
      ConstraintLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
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

      // The view must be a NestedScrollView in the layout; any other class makes the typed
      // assignment throw a ClassCastException instead of breaking out of the block.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvAvatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvContactInfo;
      TextView tvContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactInfo == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvMail;
      TextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // Reached only when all lookups found a view; the cast fails with a ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new ActivityContactDetailBinding((ConstraintLayout) rootView, adContainer, btnCall,
          btnEmail, btnFavorite, btnSMS, ivAvatar, ivCompany, ivGroup, ivMail, ivNote, ivPhone,
          layoutAvatar, layoutGroupList, layoutPhoneList, scrollView, toolBar, tvAvatar, tvCompany,
          tvContactInfo, tvFullName, tvMail, tvNote);
    }
    // Runs only after a break; getResourceName gives the id as package, type and entry, so the
    // message names the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception, never as a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
