/*
 * Builds SelectContactAdapter instances for Dagger, in the same way as the group adapter factory.
 * Each get() asks the held provider for a MySharedPreferences and passes it to the adapter
 * constructor through newInstance.
 */
package com.dp.contact_manager.ui.select_contacts;

import com.dp.contact_manager.util.MySharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectContactAdapter_Factory implements Factory<SelectContactAdapter> {
  private final Provider<MySharedPreferences> sharedPreferencesProvider;

  public SelectContactAdapter_Factory(Provider<MySharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SelectContactAdapter get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SelectContactAdapter_Factory create(
      Provider<MySharedPreferences> sharedPreferencesProvider) {
    return new SelectContactAdapter_Factory(sharedPreferencesProvider);
  }

  /**
   * Static path for callers that already have a MySharedPreferences and want no provider lookup.
   */
  public static SelectContactAdapter newInstance(MySharedPreferences sharedPreferences) {
    return new SelectContactAdapter(sharedPreferences);
  }
}
