/*
 * Holds typed references to the four views of the activity_crop layout: a FrameLayout, a material
 * AppBarLayout, the app's CropImageView and an appcompat Toolbar, all under a ConstraintLayout
 * root. inflate creates the view tree and passes it to bind. bind finds each view by id in turn
 * and throws a NullPointerException naming the first id it cannot find; otherwise it builds the
 * binding.
 */
package com.dp.contact_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.contact_manager.R;
import com.dp.contact_manager.util.customview.imagecropper.CropImageView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The app's own CropImageView; the layout must declare this class, or the typed assignment in
   * bind throws a ClassCastException.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final Toolbar toolBar;

  private ActivityCropBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull AppBarLayout appBar, @NonNull CropImageView cropImageView,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.appBar = appBar;
    this.cropImageView = cropImageView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the view passed to bind is the layout root. A requested attach
    // goes through addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id behind for the error below.
    int id;
    // Four lookups run in the order adContainer, appBar, cropImageView, toolBar, and the first
    // null ends the block with id still set to that view's id.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which the activity_crop layout must use as its top
      // view.
      return new ActivityCropBinding((ConstraintLayout) rootView, adContainer, appBar, cropImageView,
          toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
