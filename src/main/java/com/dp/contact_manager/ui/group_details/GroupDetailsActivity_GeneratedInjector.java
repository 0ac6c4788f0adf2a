/*
 * Declares the single injection method taking a GroupDetailsActivity, for a Dagger component to
 * implement.
 */
package com.dp.contact_manager.ui.group_details;

public interface GroupDetailsActivity_GeneratedInjector {
  void injectGroupDetailsActivity(GroupDetailsActivity groupDetailsActivity);
}
