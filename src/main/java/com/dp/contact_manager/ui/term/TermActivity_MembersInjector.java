/*
 * Fills the injected fields of an existing TermActivity. injectMembers draws a MySharedPreferences
 * and a PermissionObserver from the stored providers and writes each into the activity through its
 * own static helper, which callers may also use alone.
 */
package com.dp.contact_manager.ui.term;

import com.dp.contact_manager.util.MySharedPreferences;
import com.dp.contact_manager.util.PermissionObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermActivity_MembersInjector implements MembersInjector<TermActivity> {
  private final Provider<MySharedPreferences> mySharedPreferenceProvider;

  private final Provider<PermissionObserver> permissionObserverProvider;

  public TermActivity_MembersInjector(
      Provider<MySharedPreferences> mySharedPreferenceProvider,
      Provider<PermissionObserver> permissionObserverProvider) {
    this.mySharedPreferenceProvider = mySharedPreferenceProvider;
    this.permissionObserverProvider = permissionObserverProvider;
  }

  public static MembersInjector<TermActivity> create(
      Provider<MySharedPreferences> mySharedPreferenceProvider,
      Provider<PermissionObserver> permissionObserverProvider) {
    return new TermActivity_MembersInjector(mySharedPreferenceProvider, permissionObserverProvider);
  }

  @Override
  public void injectMembers(TermActivity instance) {
    // Preferences go in first, then the permission observer. Each provider is asked once per call,
    // so a repeated injection may receive new objects if the providers are unscoped.
    injectMySharedPreference(instance, mySharedPreferenceProvider.get());
    injectPermissionObserver(instance, permissionObserverProvider.get());
  }

  public static void injectMySharedPreference(TermActivity instance,
      MySharedPreferences mySharedPreference) {
    instance.mySharedPreference = mySharedPreference;
  }

  public static void injectPermissionObserver(TermActivity instance,
      PermissionObserver permissionObserver) {
    // Overwrites whatever observer the activity held before.
    instance.permissionObserver = permissionObserver;
  }
}
