/*
 * Sets the select-contact adapter and ad manager fields on a SelectContactActivity. injectMembers
 * fetches a value from each provider at call time and writes it straight into the activity's field
 * through the static setters, adapter first and ad manager second.
 */
package com.dp.contact_manager.ui.select_contacts;

import com.dp.contact_manager.util.AdManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectContactActivity_MembersInjector implements MembersInjector<SelectContactActivity> {
  private final Provider<SelectContactAdapter> selectContactAdapterProvider;

  private final Provider<AdManager> adManagerProvider;

  public SelectContactActivity_MembersInjector(
      Provider<SelectContactAdapter> selectContactAdapterProvider,
      Provider<AdManager> adManagerProvider) {
    this.selectContactAdapterProvider = selectContactAdapterProvider;
    this.adManagerProvider = adManagerProvider;
  }

  public static MembersInjector<SelectContactActivity> create(
      Provider<SelectContactAdapter> selectContactAdapterProvider,
      Provider<AdManager> adManagerProvider) {
    return new SelectContactActivity_MembersInjector(selectContactAdapterProvider, adManagerProvider);
  }

  @Override
  public void injectMembers(SelectContactActivity instance) {
    // A provider that throws here stops injection before adManager is assigned.
    injectSelectContactAdapter(instance, selectContactAdapterProvider.get());
    injectAdManager(instance, adManagerProvider.get());
  }

  /**
   * Can be used on its own to assign just the adapter. The field must stay non-private for this
   * direct write to compile.
   */
  public static void injectSelectContactAdapter(SelectContactActivity instance,
      SelectContactAdapter selectContactAdapter) {
    instance.selectContactAdapter = selectContactAdapter;
  }

  public static void injectAdManager(SelectContactActivity instance, AdManager adManager) {
    instance.adManager = adManager;
  }
}
