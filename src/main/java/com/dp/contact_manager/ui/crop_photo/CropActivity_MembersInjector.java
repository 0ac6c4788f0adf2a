/*
 * Fills the adManager field of a CropActivity from a Provider. A value is fetched from that
 * Provider each time injectMembers runs.
 */
package com.dp.contact_manager.ui.crop_photo;

import com.dp.contact_manager.util.AdManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CropActivity_MembersInjector implements MembersInjector<CropActivity> {
  private final Provider<AdManager> adManagerProvider;

  public CropActivity_MembersInjector(Provider<AdManager> adManagerProvider) {
    this.adManagerProvider = adManagerProvider;
  }

  public static MembersInjector<CropActivity> create(Provider<AdManager> adManagerProvider) {
    return new CropActivity_MembersInjector(adManagerProvider);
  }

  @Override
  public void injectMembers(CropActivity instance) {
    // get() is called once per injection, so whether activities share one AdManager depends on how
    // the Provider is scoped.
    injectAdManager(instance, adManagerProvider.get());
  }

  public static void injectAdManager(CropActivity instance, AdManager adManager) {
    instance.adManager = adManager;
  }
}
