/*
 * Fills the three injected fields of NewOrEditGroupActivity: the group contact adapter, the
 * permission observer and the ad manager. injectMembers resolves each provider once per call and
 * hands the result to a static setter. Each setter writes the field directly, so those fields must
 * be visible to this package.
 */
package com.dp.contact_manager.ui.new_group;

import com.dp.contact_manager.util.AdManager;
import com.dp.contact_manager.util.PermissionObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewOrEditGroupActivity_MembersInjector implements MembersInjector<NewOrEditGroupActivity> {
  private final Provider<GroupContactAdapter> groupContactAdapterProvider;

  private final Provider<PermissionObserver> permissionObserverProvider;

  private final Provider<AdManager> adManagerProvider;

  public NewOrEditGroupActivity_MembersInjector(
      Provider<GroupContactAdapter> groupContactAdapterProvider,
      Provider<PermissionObserver> permissionObserverProvider,
      Provider<AdManager> adManagerProvider) {
    this.groupContactAdapterProvider = groupContactAdapterProvider;
    this.permissionObserverProvider = permissionObserverProvider;
    this.adManagerProvider = adManagerProvider;
  }

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs on an activity.
   */
  public static MembersInjector<NewOrEditGroupActivity> create(
      Provider<GroupContactAdapter> groupContactAdapterProvider,
      Provider<PermissionObserver> permissionObserverProvider,
      Provider<AdManager> adManagerProvider) {
    return new NewOrEditGroupActivity_MembersInjector(groupContactAdapterProvider, permissionObserverProvider, adManagerProvider);
  }

  @Override
  public void injectMembers(NewOrEditGroupActivity instance) {
    // Order is fixed: adapter, then permission observer, then ad manager. A provider that throws
    // leaves the later fields unset.
    injectGroupContactAdapter(instance, groupContactAdapterProvider.get());
    injectPermissionObserver(instance, permissionObserverProvider.get());
    injectAdManager(instance, adManagerProvider.get());
  }

  /**
   * The static setters let callers assign one field without building an injector, and they do no
   * null check.
   */
  public static void injectGroupContactAdapter(NewOrEditGroupActivity instance,
      GroupContactAdapter groupContactAdapter) {
    instance.groupContactAdapter = groupContactAdapter;
  }

  public static void injectPermissionObserver(NewOrEditGroupActivity instance,
      PermissionObserver permissionObserver) {
    instance.permissionObserver = permissionObserver;
  }

  public static void injectAdManager(NewOrEditGroupActivity instance, AdManager adManager) {
    instance.adManager = adManager;
  }
}
