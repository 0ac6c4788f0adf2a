/*
 * Binds a phone number layout whose only view is its root EditText, exposed through getRoot with
 * no other fields.
 */
package com.dp.contact_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dp.contact_manager.R;

public final class LayoutItemPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  private LayoutItemPhoneNumberBinding(@NonNull EditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true the root is added below, which throws if
    // parent is null.
    View root = inflater.inflate(R.layout.layout_item_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPhoneNumberBinding bind(@NonNull View rootView) {
    // Needed because the cast below lets null through, which would otherwise yield a binding whose
    // root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than EditText throws ClassCastException here.
    return new LayoutItemPhoneNumberBinding((EditText) rootView);
  }
}
