/*
 * Fills the adManager field of an EditPhotoActivity from a Provider. Each injectMembers call
 * fetches a value and passes it to the static setter.
 */
package com.dp.contact_manager.ui.edit_photo;

import com.dp.contact_manager.util.AdManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPhotoActivity_MembersInjector implements MembersInjector<EditPhotoActivity> {
  private final Provider<AdManager> adManagerProvider;

  public EditPhotoActivity_MembersInjector(Provider<AdManager> adManagerProvider) {
    this.adManagerProvider = adManagerProvider;
  }

  public static MembersInjector<EditPhotoActivity> create(Provider<AdManager> adManagerProvider) {
    return new EditPhotoActivity_MembersInjector(adManagerProvider);
  }

  @Override
  public void injectMembers(EditPhotoActivity instance) {
    // The Provider is queried on every injection, so sharing across activities depends on its
    // scope.
    injectAdManager(instance, adManagerProvider.get());
  }

  /**
   * Writes the field directly, so the activity must expose adManager to this package.
   */
  public static void injectAdManager(EditPhotoActivity instance, AdManager adManager) {
    instance.adManager = adManager;
  }
}
