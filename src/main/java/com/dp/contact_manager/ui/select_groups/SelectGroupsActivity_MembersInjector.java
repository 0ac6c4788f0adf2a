/*
 * Fills the injected fields of an existing SelectGroupsActivity. injectMembers pulls one
 * SelectGroupsAdapter and one AdManager from the stored providers and writes them straight into
 * the activity's fields through the static helpers, which can also be called on their own.
 */
package com.dp.contact_manager.ui.select_groups;

import com.dp.contact_manager.util.AdManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectGroupsActivity_MembersInjector implements MembersInjector<SelectGroupsActivity> {
  private final Provider<SelectGroupsAdapter> selectGroupsAdapterProvider;

  private final Provider<AdManager> adManagerProvider;

  public SelectGroupsActivity_MembersInjector(
      Provider<SelectGroupsAdapter> selectGroupsAdapterProvider,
      Provider<AdManager> adManagerProvider) {
    this.selectGroupsAdapterProvider = selectGroupsAdapterProvider;
    this.adManagerProvider = adManagerProvider;
  }

  public static MembersInjector<SelectGroupsActivity> create(
      Provider<SelectGroupsAdapter> selectGroupsAdapterProvider,
      Provider<AdManager> adManagerProvider) {
    return new SelectGroupsActivity_MembersInjector(selectGroupsAdapterProvider, adManagerProvider);
  }

  @Override
  public void injectMembers(SelectGroupsActivity instance) {
    // The adapter field is set before the ad manager, and each provider is queried once per
    // injectMembers call.
    injectSelectGroupsAdapter(instance, selectGroupsAdapterProvider.get());
    injectAdManager(instance, adManagerProvider.get());
  }

  public static void injectSelectGroupsAdapter(SelectGroupsActivity instance,
      SelectGroupsAdapter selectGroupsAdapter) {
    // This is a direct field write, so the field must not be private and must be reachable from
    // this package.
    instance.selectGroupsAdapter = selectGroupsAdapter;
  }

  public static void injectAdManager(SelectGroupsActivity instance, AdManager adManager) {
    instance.adManager = adManager;
  }
}
