/*
 * Fills a GroupsFragment's permission observer and groups adapter. The two providers come in
 * through create() or the constructor. injectMembers pulls one value from each provider and
 * assigns it through the matching static setter.
 */
package com.dp.contact_manager.ui.groups;

import com.dp.contact_manager.util.PermissionObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupsFragment_MembersInjector implements MembersInjector<GroupsFragment> {
  private final Provider<PermissionObserver> permissionObserverProvider;

  private final Provider<GroupsAdapter> groupsAdapterProvider;

  public GroupsFragment_MembersInjector(Provider<PermissionObserver> permissionObserverProvider,
      Provider<GroupsAdapter> groupsAdapterProvider) {
    this.permissionObserverProvider = permissionObserverProvider;
    this.groupsAdapterProvider = groupsAdapterProvider;
  }

  public static MembersInjector<GroupsFragment> create(
      Provider<PermissionObserver> permissionObserverProvider,
      Provider<GroupsAdapter> groupsAdapterProvider) {
    return new GroupsFragment_MembersInjector(permissionObserverProvider, groupsAdapterProvider);
  }

  @Override
  public void injectMembers(GroupsFragment instance) {
    // The permission observer is set before the adapter. Each provider is called once per injected
    // fragment.
    injectPermissionObserver(instance, permissionObserverProvider.get());
    injectGroupsAdapter(instance, groupsAdapterProvider.get());
  }

  public static void injectPermissionObserver(GroupsFragment instance,
      PermissionObserver permissionObserver) {
    // Writing the field directly requires it to be non-private on GroupsFragment, which is in this
    // package; the adapter setter below relies on the same rule.
    instance.permissionObserver = permissionObserver;
  }

  public static void injectGroupsAdapter(GroupsFragment instance, GroupsAdapter groupsAdapter) {
    instance.groupsAdapter = groupsAdapter;
  }
}
