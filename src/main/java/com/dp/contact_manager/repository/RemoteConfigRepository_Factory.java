/*
 * Builds RemoteConfigRepository for injection around a FirebaseRemoteConfig taken from its
 * provider. Each get fetches the config and constructs a new repository through newInstance.
 * newInstance serves callers that already hold a config instance.
 */
package com.dp.contact_manager.repository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RemoteConfigRepository_Factory implements Factory<RemoteConfigRepository> {
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public RemoteConfigRepository_Factory(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    // The config is requested only when get runs, not when the factory is created through create.
    return newInstance(firebaseRemoteConfigProvider.get());
  }

  public static RemoteConfigRepository_Factory create(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new RemoteConfigRepository_Factory(firebaseRemoteConfigProvider);
  }

  public static RemoteConfigRepository newInstance(FirebaseRemoteConfig firebaseRemoteConfig) {
    return new RemoteConfigRepository(firebaseRemoteConfig);
  }
}
