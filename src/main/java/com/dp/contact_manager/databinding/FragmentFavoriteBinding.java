/*
 * Holds the favourites layout's FrameLayout root together with a RecyclerView, a LinearLayout and
 * a TextView, each found by ID. Callers reach the views through the final fields after inflate or
 * bind. bind searches for layoutNoFavorite, rvFavorites and tvAddFavorite in order and throws
 * NullPointerException naming the first one absent, so every field is non-null in any binding
 * returned.
 */
package com.dp.contact_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.contact_manager.R;

/**
 * Binds fragment_favorite: the favourites grid and its empty state.
 */
public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both this layout and rvFavorites are always bound; the binding does not choose which one is
   * visible.
   */
  @NonNull
  public final LinearLayout layoutNoFavorite;

  @NonNull
  public final RecyclerView rvFavorites;

  @NonNull
  public final TextView tvAddFavorite;

  private FragmentFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutNoFavorite, @NonNull RecyclerView rvFavorites,
      @NonNull TextView tvAddFavorite) {
    this.rootView = rootView;
    this.layoutNoFavorite = layoutNoFavorite;
    this.rvFavorites = rvFavorites;
    this.tvAddFavorite = tvAddFavorite;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root joins parent through an explicit addView only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null, so a layout missing both layoutNoFavorite and rvFavorites
      // reports only layoutNoFavorite.
      id = R.id.layoutNoFavorite;
      LinearLayout layoutNoFavorite = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoFavorite == null) {
        break missingId;
      }

      id = R.id.rvFavorites;
      RecyclerView rvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorites == null) {
        break missingId;
      }

      id = R.id.tvAddFavorite;
      TextView tvAddFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFavorite == null) {
        break missingId;
      }

      // The root cast expects a FrameLayout.
      return new FragmentFavoriteBinding((FrameLayout) rootView, layoutNoFavorite, rvFavorites,
          tvAddFavorite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
