/*
 * Fills a ContactDetailActivity's three injected fields from Dagger providers. create() captures
 * the providers, and injectMembers() takes one value from each and hands it to the matching static
 * setter, which writes the activity field directly. A static setter can also be called on its own
 * to set one field without touching the other providers.
 */
package com.dp.contact_manager.ui.contact_detail;

import com.dp.contact_manager.util.AdManager;
import com.dp.contact_manager.util.MySharedPreferences;
import com.dp.contact_manager.util.PermissionObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactDetailActivity_MembersInjector implements MembersInjector<ContactDetailActivity> {
  private final Provider<PermissionObserver> permissionObserverProvider;

  private final Provider<MySharedPreferences> sharedPreferencesProvider;

  private final Provider<AdManager> adManagerProvider;

  public ContactDetailActivity_MembersInjector(
      Provider<PermissionObserver> permissionObserverProvider,
      Provider<MySharedPreferences> sharedPreferencesProvider,
      Provider<AdManager> adManagerProvider) {
    this.permissionObserverProvider = permissionObserverProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.adManagerProvider = adManagerProvider;
  }

  public static MembersInjector<ContactDetailActivity> create(
      Provider<PermissionObserver> permissionObserverProvider,
      Provider<MySharedPreferences> sharedPreferencesProvider,
      Provider<AdManager> adManagerProvider) {
    return new ContactDetailActivity_MembersInjector(permissionObserverProvider, sharedPreferencesProvider, adManagerProvider);
  }

  @Override
  public void injectMembers(ContactDetailActivity instance) {
    // The order is permission observer, then shared preferences, then ad manager, and each
    // provider is asked once per injectMembers() call.
    injectPermissionObserver(instance, permissionObserverProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAdManager(instance, adManagerProvider.get());
  }

  public static void injectPermissionObserver(ContactDetailActivity instance,
      PermissionObserver permissionObserver) {
    instance.permissionObserver = permissionObserver;
  }

  public static void injectSharedPreferences(ContactDetailActivity instance,
      MySharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * This is a plain field assignment with no null check, so a null AdManager is stored as given.
   */
  public static void injectAdManager(ContactDetailActivity instance, AdManager adManager) {
    instance.adManager = adManager;
  }
}
