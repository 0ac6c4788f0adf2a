/*
 * Creates SelectGroupsAdapter objects for Dagger. get() takes a MySharedPreferences from its
 * provider and hands it to newInstance, which runs the adapter's constructor; create() just wraps
 * a provider in a new factory.
 */
package com.dp.contact_manager.ui.select_groups;

import com.dp.contact_manager.util.MySharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectGroupsAdapter_Factory implements Factory<SelectGroupsAdapter> {
  private final Provider<MySharedPreferences> sharedPreferencesProvider;

  public SelectGroupsAdapter_Factory(Provider<MySharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SelectGroupsAdapter get() {
    // Each call yields a fresh adapter; no instance is cached here.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SelectGroupsAdapter_Factory create(
      Provider<MySharedPreferences> sharedPreferencesProvider) {
    return new SelectGroupsAdapter_Factory(sharedPreferencesProvider);
  }

  public static SelectGroupsAdapter newInstance(MySharedPreferences sharedPreferences) {
    return new SelectGroupsAdapter(sharedPreferences);
  }
}
