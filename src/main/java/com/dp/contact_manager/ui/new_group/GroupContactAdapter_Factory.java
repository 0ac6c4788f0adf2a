/*
 * Builds GroupContactAdapter instances for Dagger. Each get() asks the held provider for a
 * MySharedPreferences and passes it to the adapter constructor through newInstance.
 */
package com.dp.contact_manager.ui.new_group;

import com.dp.contact_manager.util.MySharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupContactAdapter_Factory implements Factory<GroupContactAdapter> {
  private final Provider<MySharedPreferences> sharedPreferencesProvider;

  public GroupContactAdapter_Factory(Provider<MySharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GroupContactAdapter get() {
    // The provider is queried on every call, so whether adapters share one preferences object
    // depends on how that provider is scoped.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static GroupContactAdapter_Factory create(
      Provider<MySharedPreferences> sharedPreferencesProvider) {
    return new GroupContactAdapter_Factory(sharedPreferencesProvider);
  }

  public static GroupContactAdapter newInstance(MySharedPreferences sharedPreferences) {
    return new GroupContactAdapter(sharedPreferences);
  }
}
