/*
 * Fills the injected fields of an existing SplashActivity. injectMembers takes a
 * MySharedPreferences and an AdManager from the two providers and assigns them to the activity's
 * fields via static helpers, which are also usable separately.
 */
package com.dp.contact_manager.ui.splash;

import com.dp.contact_manager.util.AdManager;
import com.dp.contact_manager.util.MySharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<MySharedPreferences> mySharedPreferencesProvider;

  private final Provider<AdManager> adManagerProvider;

  public SplashActivity_MembersInjector(
      Provider<MySharedPreferences> mySharedPreferencesProvider,
      Provider<AdManager> adManagerProvider) {
    this.mySharedPreferencesProvider = mySharedPreferencesProvider;
    this.adManagerProvider = adManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<MySharedPreferences> mySharedPreferencesProvider,
      Provider<AdManager> adManagerProvider) {
    return new SplashActivity_MembersInjector(mySharedPreferencesProvider, adManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Preferences are assigned before the ad manager, and each provider's get() is called exactly
    // once per injection.
    injectMySharedPreferences(instance, mySharedPreferencesProvider.get());
    injectAdManager(instance, adManagerProvider.get());
  }

  public static void injectMySharedPreferences(SplashActivity instance,
      MySharedPreferences mySharedPreferences) {
    // This is a plain field assignment, so the activity field has to be non-private and non-final,
    // and any earlier value is overwritten.
    instance.mySharedPreferences = mySharedPreferences;
  }

  public static void injectAdManager(SplashActivity instance, AdManager adManager) {
    instance.adManager = adManager;
  }
}
