/*
 * Binds one grid cell: a LinearLayout root with a TextView and an AvatarView. bind looks up
 * tvName, then vAvatar, and returns a binding only when both exist. Otherwise it throws
 * NullPointerException with the resource name of the first missing ID.
 */
package com.dp.contact_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.contact_manager.R;
import com.dp.contact_manager.util.customview.AvatarView;

/**
 * Binds item_contact_calldorado, one cell of the after-call favourites grid.
 */
public final class ItemContactCalldoradoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * The layout must declare AvatarView at this ID; a different view class there fails the typed
   * lookup with ClassCastException.
   */
  @NonNull
  public final AvatarView vAvatar;

  private ItemContactCalldoradoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull AvatarView vAvatar) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.vAvatar = vAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactCalldoradoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactCalldoradoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; attachToParent true adds the cell by hand and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_contact_calldorado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactCalldoradoBinding bind(@NonNull View rootView) {
    int id;
    // If tvName is absent, vAvatar is never searched and only tvName is reported.
    missingId: {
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

      // The cast requires a LinearLayout root.
      return new ItemContactCalldoradoBinding((LinearLayout) rootView, tvName, vAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
