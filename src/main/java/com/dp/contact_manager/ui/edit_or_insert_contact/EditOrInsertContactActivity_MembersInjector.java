/*
 * Sets three fields of an EditOrInsertContactActivity from three Providers: permissionObserver,
 * sharedPreferences and adManager. injectMembers takes one value from each Provider and passes it
 * to the matching static setter. The static setters can also be called on their own to assign a
 * single field. The activity's fields must be reachable from this package, since the setters write
 * them directly.
 */
package com.dp.contact_manager.ui.edit_or_insert_contact;

import com.dp.contact_manager.util.AdManager;
import com.dp.contact_manager.util.MySharedPreferences;
import com.dp.contact_manager.util.PermissionObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditOrInsertContactActivity_MembersInjector implements MembersInjector<EditOrInsertContactActivity> {
  /**
   * Stored by the constructor and not read again until injectMembers runs, so nothing is fetched
   * when the injector is built.
   */
  private final Provider<PermissionObserver> permissionObserverProvider;

  private final Provider<MySharedPreferences> sharedPreferencesProvider;

  private final Provider<AdManager> adManagerProvider;

  public EditOrInsertContactActivity_MembersInjector(
      Provider<PermissionObserver> permissionObserverProvider,
      Provider<MySharedPreferences> sharedPreferencesProvider,
      Provider<AdManager> adManagerProvider) {
    this.permissionObserverProvider = permissionObserverProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.adManagerProvider = adManagerProvider;
  }

  public static MembersInjector<EditOrInsertContactActivity> create(
      Provider<PermissionObserver> permissionObserverProvider,
      Provider<MySharedPreferences> sharedPreferencesProvider,
      Provider<AdManager> adManagerProvider) {
    return new EditOrInsertContactActivity_MembersInjector(permissionObserverProvider, sharedPreferencesProvider, adManagerProvider);
  }

  @Override
  public void injectMembers(EditOrInsertContactActivity instance) {
    // Fields are set in a fixed order: permission observer, then preferences, then ad manager. If
    // one Provider throws, injection stops and the later fields stay unset.
    injectPermissionObserver(instance, permissionObserverProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAdManager(instance, adManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectPermissionObserver(EditOrInsertContactActivity instance,
      PermissionObserver permissionObserver) {
    instance.permissionObserver = permissionObserver;
  }

  public static void injectSharedPreferences(EditOrInsertContactActivity instance,
      MySharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAdManager(EditOrInsertContactActivity instance, AdManager adManager) {
    instance.adManager = adManager;
  }
}
