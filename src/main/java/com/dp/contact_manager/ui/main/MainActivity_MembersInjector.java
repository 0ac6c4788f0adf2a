/*
 * Fills a MainActivity's permission observer and ad manager. Providers for both are held in
 * fields. injectMembers pulls one value from each provider and passes it to the static setters,
 * which assign the activity's fields directly.
 */
package com.dp.contact_manager.ui.main;

import com.dp.contact_manager.util.AdManager;
import com.dp.contact_manager.util.PermissionObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PermissionObserver> permissionObserverProvider;

  private final Provider<AdManager> adManagerProvider;

  public MainActivity_MembersInjector(Provider<PermissionObserver> permissionObserverProvider,
      Provider<AdManager> adManagerProvider) {
    this.permissionObserverProvider = permissionObserverProvider;
    this.adManagerProvider = adManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PermissionObserver> permissionObserverProvider,
      Provider<AdManager> adManagerProvider) {
    return new MainActivity_MembersInjector(permissionObserverProvider, adManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The observer is assigned before the ad manager. A provider that throws leaves the fields
    // assigned after it unset.
    injectPermissionObserver(instance, permissionObserverProvider.get());
    injectAdManager(instance, adManagerProvider.get());
  }

  public static void injectPermissionObserver(MainActivity instance,
      PermissionObserver permissionObserver) {
    instance.permissionObserver = permissionObserver;
  }

  public static void injectAdManager(MainActivity instance, AdManager adManager) {
    instance.adManager = adManager;
  }
}
