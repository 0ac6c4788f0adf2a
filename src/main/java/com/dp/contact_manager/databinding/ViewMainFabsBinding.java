/*
 * Maps the views of the view_main_fabs layout onto typed, final fields: a main add button, four
 * secondary add buttons each paired with a text label, a ConstraintLayout Group and a dim
 * background view. inflate attaches the layout to a caller's parent and then binds against that
 * parent, so getRoot returns the parent rather than a fresh child view. bind looks up every id in
 * a fixed order. It either builds the binding with all eleven views or throws, naming the first id
 * it could not find.
 */
package com.dp.contact_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.contact_manager.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

public final class ViewMainFabsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final FloatingActionButton fabAddFavorite;

  @NonNull
  public final FloatingActionButton fabAddNewContact;

  @NonNull
  public final FloatingActionButton fabAddNewGroup;

  @NonNull
  public final FloatingActionButton fabAddPhoto;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references,
   * so the menu can be shown or hidden through this one field.
   */
  @NonNull
  public final Group groupFabMenu;

  @NonNull
  public final TextView tvAddFavorite;

  @NonNull
  public final TextView tvAddNewContact;

  @NonNull
  public final TextView tvAddNewGroup;

  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final View vFabDimBackground;

  private ViewMainFabsBinding(@NonNull View rootView, @NonNull FloatingActionButton fabAdd,
      @NonNull FloatingActionButton fabAddFavorite,
      @NonNull FloatingActionButton fabAddNewContact,
      @NonNull FloatingActionButton fabAddNewGroup, @NonNull FloatingActionButton fabAddPhoto,
      @NonNull Group groupFabMenu, @NonNull TextView tvAddFavorite,
      @NonNull TextView tvAddNewContact, @NonNull TextView tvAddNewGroup,
      @NonNull TextView tvAddPhoto, @NonNull View vFabDimBackground) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.fabAddFavorite = fabAddFavorite;
    this.fabAddNewContact = fabAddNewContact;
    this.fabAddNewGroup = fabAddNewGroup;
    this.fabAddPhoto = fabAddPhoto;
    this.groupFabMenu = groupFabMenu;
    this.tvAddFavorite = tvAddFavorite;
    this.tvAddNewContact = tvAddNewContact;
    this.tvAddNewGroup = tvAddNewGroup;
    this.tvAddPhoto = tvAddPhoto;
    this.vFabDimBackground = vFabDimBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainFabsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the layout is attached to this parent and bind then searches it, so
    // a null parent would fail later with a less clear error.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, LayoutInflater adds the inflated views to parent instead of returning
    // a detached view, which is why bind is given parent and not a new child.
    inflater.inflate(R.layout.view_main_fabs, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMainFabsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. A break therefore leaves id holding the
    // missing view's id, and the code after the block runs only on failure, since success returns
    // from inside it.
    missingId: {
      id = R.id.fabAdd;
      // findChildViewById searches below rootView and returns null when no view has the id, so
      // every field reaching the constructor is non-null.
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.fabAddFavorite;
      FloatingActionButton fabAddFavorite = ViewBindings.findChildViewById(rootView, id);
      if (fabAddFavorite == null) {
        break missingId;
      }

      id = R.id.fabAddNewContact;
      FloatingActionButton fabAddNewContact = ViewBindings.findChildViewById(rootView, id);
      if (fabAddNewContact == null) {
        break missingId;
      }

      id = R.id.fabAddNewGroup;
      FloatingActionButton fabAddNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (fabAddNewGroup == null) {
        break missingId;
      }

      id = R.id.fabAddPhoto;
      FloatingActionButton fabAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (fabAddPhoto == null) {
        break missingId;
      }

      id = R.id.groupFabMenu;
      Group groupFabMenu = ViewBindings.findChildViewById(rootView, id);
      if (groupFabMenu == null) {
        break missingId;
      }

      id = R.id.tvAddFavorite;
      TextView tvAddFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFavorite == null) {
        break missingId;
      }

      id = R.id.tvAddNewContact;
      TextView tvAddNewContact = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewContact == null) {
        break missingId;
      }

      id = R.id.tvAddNewGroup;
      TextView tvAddNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewGroup == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.vFabDimBackground;
      View vFabDimBackground = ViewBindings.findChildViewById(rootView, id);
      if (vFabDimBackground == null) {
        break missingId;
      }

      return new ViewMainFabsBinding(rootView, fabAdd, fabAddFavorite, fabAddNewContact,
          fabAddNewGroup, fabAddPhoto, groupFabMenu, tvAddFavorite, tvAddNewContact, tvAddNewGroup,
          tvAddPhoto, vFabDimBackground);
    }
    // getResourceName turns the int id into its package:type/name form. A missing fabAdd gives the
    // message "Missing required view with ID: com.dp.contact_manager:id/fabAdd".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
