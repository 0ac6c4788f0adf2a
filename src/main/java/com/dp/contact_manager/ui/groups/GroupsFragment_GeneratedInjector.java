/*
 * Declares the single injection method taking a GroupsFragment, for a Dagger component to
 * implement.
 */
package com.dp.contact_manager.ui.groups;

public interface GroupsFragment_GeneratedInjector {
  void injectGroupsFragment(GroupsFragment groupsFragment);
}
