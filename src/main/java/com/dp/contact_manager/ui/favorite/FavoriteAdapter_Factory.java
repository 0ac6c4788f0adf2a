/*
 * Builds FavoriteAdapter instances from a MySharedPreferences Provider. The Provider is stored at
 * construction and resolved only when get() runs.
 */
package com.dp.contact_manager.ui.favorite;

import com.dp.contact_manager.util.MySharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteAdapter_Factory implements Factory<FavoriteAdapter> {
  private final Provider<MySharedPreferences> sharedPreferencesProvider;

  public FavoriteAdapter_Factory(Provider<MySharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public FavoriteAdapter get() {
    // Each call creates a new adapter, so callers that inject twice receive two separate adapters.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static FavoriteAdapter_Factory create(
      Provider<MySharedPreferences> sharedPreferencesProvider) {
    return new FavoriteAdapter_Factory(sharedPreferencesProvider);
  }

  /**
   * Passes the preferences straight to the adapter's constructor, skipping the Provider.
   */
  public static FavoriteAdapter newInstance(MySharedPreferences sharedPreferences) {
    return new FavoriteAdapter(sharedPreferences);
  }
}
