/*
 * Builds ContactsAdapter objects for Dagger, taking the MySharedPreferences dependency from a
 * Provider on each get() call. create() wraps a provider in a factory, and newInstance() is the
 * plain constructor call that get() delegates to, so it also works when the preferences object is
 * already at hand.
 */
package com.dp.contact_manager.ui.contact;

import com.dp.contact_manager.util.MySharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsAdapter_Factory implements Factory<ContactsAdapter> {
  private final Provider<MySharedPreferences> sharedPreferencesProvider;

  public ContactsAdapter_Factory(Provider<MySharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ContactsAdapter get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static ContactsAdapter_Factory create(
      Provider<MySharedPreferences> sharedPreferencesProvider) {
    return new ContactsAdapter_Factory(sharedPreferencesProvider);
  }

  public static ContactsAdapter newInstance(MySharedPreferences sharedPreferences) {
    return new ContactsAdapter(sharedPreferences);
  }
}
