/*
 * Collects the groups layout's FrameLayout root and three children: a LinearLayout, a RecyclerView
 * and a TextView. bind finds layoutNoGroup, rvGroups and tvCreateGroup in that order and
 * constructs the binding only when all three exist. The first ID not found is named in a
 * NullPointerException. The inflate overloads build the tree and then defer to bind.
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
 * Binds fragment_groups: the groups list and its empty state.
 */
public final class FragmentGroupsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound alongside rvGroups; switching between them is left to whoever holds the binding.
   */
  @NonNull
  public final LinearLayout layoutNoGroup;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final TextView tvCreateGroup;

  private FragmentGroupsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutNoGroup,
      @NonNull RecyclerView rvGroups, @NonNull TextView tvCreateGroup) {
    this.rootView = rootView;
    this.layoutNoGroup = layoutNoGroup;
    this.rvGroups = rvGroups;
    this.tvCreateGroup = tvCreateGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand afterwards, which
    // fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A break here skips the remaining lookups, so later children are never searched once one is
      // missing.
      id = R.id.layoutNoGroup;
      LinearLayout layoutNoGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoGroup == null) {
        break missingId;
      }

      id = R.id.rvGroups;
      RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.tvCreateGroup;
      TextView tvCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateGroup == null) {
        break missingId;
      }

      // Requires a FrameLayout root.
      return new FragmentGroupsBinding((FrameLayout) rootView, layoutNoGroup, rvGroups,
          tvCreateGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
