/*
 * Builds AdManager objects for Dagger from two dependencies. get() fetches a MySharedPreferences
 * and a RemoteConfigRepository from the stored providers and passes them, in that order, to
 * newInstance, which calls the AdManager constructor; create() only wraps the two providers in a
 * new factory.
 */
package com.dp.contact_manager.util;

import com.dp.contact_manager.repository.RemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdManager_Factory implements Factory<AdManager> {
  private final Provider<MySharedPreferences> preferencesProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public AdManager_Factory(Provider<MySharedPreferences> preferencesProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public AdManager get() {
    // Java evaluates arguments left to right, so the preferences are obtained before the remote
    // config repository.
    return newInstance(preferencesProvider.get(), remoteConfigRepositoryProvider.get());
  }

  public static AdManager_Factory create(Provider<MySharedPreferences> preferencesProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new AdManager_Factory(preferencesProvider, remoteConfigRepositoryProvider);
  }

  public static AdManager newInstance(MySharedPreferences preferences,
      RemoteConfigRepository remoteConfigRepository) {
    return new AdManager(preferences, remoteConfigRepository);
  }
}
