/*
 * Gives typed access to the brightness layout: a TextView and three SeekBar children under a
 * ConstraintLayout root. Inflation always ends in bind. bind finds the four children one by one,
 * in the order btnNext, seekbarBrightness, seekbarConstrast, seekbarSaturation. It then either
 * builds the binding or throws NullPointerException with the resource name of the first child not
 * found.
 */
package com.dp.contact_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.contact_manager.R;

public final class FragmentBrightnessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView even though it is named as a button, so callers get only TextView methods
   * through this field.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final SeekBar seekbarBrightness;

  @NonNull
  public final SeekBar seekbarConstrast;

  @NonNull
  public final SeekBar seekbarSaturation;

  private FragmentBrightnessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext, @NonNull SeekBar seekbarBrightness, @NonNull SeekBar seekbarConstrast, @NonNull SeekBar seekbarSaturation) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.seekbarBrightness = seekbarBrightness;
    this.seekbarConstrast = seekbarConstrast;
    this.seekbarSaturation = seekbarSaturation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout params from one until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent by hand only when attachToParent is
    // true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_brightness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrightnessBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still set
    // to the ID being searched.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.seekbarBrightness;
      SeekBar seekbarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBrightness == null) {
        break missingId;
      }

      id = R.id.seekbarConstrast;
      SeekBar seekbarConstrast = ViewBindings.findChildViewById(rootView, id);
      if (seekbarConstrast == null) {
        break missingId;
      }

      id = R.id.seekbarSaturation;
      SeekBar seekbarSaturation = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSaturation == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root cast requires a
      // ConstraintLayout.
      return new FragmentBrightnessBinding((ConstraintLayout) rootView, btnNext, seekbarBrightness, seekbarConstrast, seekbarSaturation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
