/*
 * Holds typed references to the views of the activity_choose_photo layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, which looks up thirteen descendants by id in a
 * fixed order inside a labeled block. The first lookup that comes back null jumps out of the
 * block, and the method then throws a NullPointerException naming that id's resource. Only when
 * every lookup succeeds are the views handed to the private constructor, so a binding that bind
 * returns never holds a null view.
 */
package com.dp.contact_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.contact_manager.R;
import com.dp.contact_manager.ui.choose_photo.internal.ui.widget.CheckRadioView;

public final class ActivityChoosePhotoBinding implements ViewBinding {
  /**
   * Backs getRoot and is the inflated layout itself; the public field root is a different view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomToolbar;

  @NonNull
  public final TextView buttonApply;

  @NonNull
  public final TextView buttonPreview;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final TextView emptyViewContent;

  @NonNull
  public final ImageView ivBackMyGallery;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutNativeAds;

  /**
   * Typed as the app's own CheckRadioView, so the view with id original must be that class, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CheckRadioView original;

  @NonNull
  public final LinearLayout originalLayout;

  /**
   * A RelativeLayout found by R.id.root inside the layout, not the LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView selectedAlbum;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityChoosePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomToolbar, @NonNull TextView buttonApply,
      @NonNull TextView buttonPreview, @NonNull FrameLayout container,
      @NonNull FrameLayout emptyView, @NonNull TextView emptyViewContent,
      @NonNull ImageView ivBackMyGallery, @NonNull RelativeLayout layoutHeader,
      @NonNull LinearLayout layoutNativeAds, @NonNull CheckRadioView original,
      @NonNull LinearLayout originalLayout, @NonNull RelativeLayout root,
      @NonNull TextView selectedAlbum) {
    this.rootView = rootView;
    this.bottomToolbar = bottomToolbar;
    this.buttonApply = buttonApply;
    this.buttonPreview = buttonPreview;
    this.container = container;
    this.emptyView = emptyView;
    this.emptyViewContent = emptyViewContent;
    this.ivBackMyGallery = ivBackMyGallery;
    this.layoutHeader = layoutHeader;
    this.layoutNativeAds = layoutNativeAds;
    this.original = original;
    this.originalLayout = originalLayout;
    this.root = root;
    this.selectedAlbum = selectedAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, so bind receives the
    // layout root rather than the parent; a null parent with attachToParent true throws on
    // addView.
    View root = inflater.inflate(R.layout.activity_choose_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns bind's binding or passes on its exception.
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePhotoBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id behind for the error below.
    int id;
    // Lookups run in the listed order, and the first missing view ends the block; if both
    // button_apply and container are absent, only button_apply is reported.
    missingId: {
      id = R.id.bottom_toolbar;
      FrameLayout bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }

      id = R.id.button_apply;
      TextView buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.button_preview;
      TextView buttonPreview = ViewBindings.findChildViewById(rootView, id);
      if (buttonPreview == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.empty_view;
      FrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_view_content;
      TextView emptyViewContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewContent == null) {
        break missingId;
      }

      id = R.id.ivBackMyGallery;
      ImageView ivBackMyGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivBackMyGallery == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutNativeAds;
      LinearLayout layoutNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutNativeAds == null) {
        break missingId;
      }

      id = R.id.original;
      CheckRadioView original = ViewBindings.findChildViewById(rootView, id);
      if (original == null) {
        break missingId;
      }

      id = R.id.originalLayout;
      LinearLayout originalLayout = ViewBindings.findChildViewById(rootView, id);
      if (originalLayout == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.selected_album;
      TextView selectedAlbum = ViewBindings.findChildViewById(rootView, id);
      if (selectedAlbum == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityChoosePhotoBinding((LinearLayout) rootView, bottomToolbar, buttonApply,
          buttonPreview, container, emptyView, emptyViewContent, ivBackMyGallery, layoutHeader,
          layoutNativeAds, original, originalLayout, root, selectedAlbum);
    }
    // Turns the numeric id into its full resource name, made of package, type and entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, so id holds the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
