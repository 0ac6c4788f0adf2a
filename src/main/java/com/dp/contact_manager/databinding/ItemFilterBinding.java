/*
 * Wraps the filter-item layout, a LinearLayout root holding an image and a filter label. bind
 * resolves the two children by id and throws naming the first one missing, and the inflate
 * overloads only create a root and hand it to bind.
 */
package com.dp.contact_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.contact_manager.R;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root, which bind passes twice, so listeners or state set through either
   * field reach one view.
   */
  @NonNull
  public final LinearLayout itemFilter;

  @NonNull
  public final ImageView circleImageView;

  @NonNull
  public final TextView tvFilter;

  private ItemFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemFilter, @NonNull ImageView circleImageView, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.itemFilter = itemFilter;
    this.circleImageView = circleImageView;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets its layout params shape the root without attaching it;
    // attaching then depends only on attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.circleImageView;
      ImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      return new ItemFilterBinding((LinearLayout) rootView, (LinearLayout) rootView, circleImageView, tvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
