/*
 * Produces SelectContactViewModel objects for Dagger from a single ContactsRepository provider.
 * The constructor and create() only store that provider. Each get() resolves it and builds a new
 * view model, so every call returns a distinct instance.
 */
package com.dp.contact_manager.ui.select_contacts;

import com.dp.contact_manager.repository.ContactsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectContactViewModel_Factory implements Factory<SelectContactViewModel> {
  private final Provider<ContactsRepository> contactsRepositoryProvider;

  public SelectContactViewModel_Factory(Provider<ContactsRepository> contactsRepositoryProvider) {
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  @Override
  public SelectContactViewModel get() {
    return newInstance(contactsRepositoryProvider.get());
  }

  public static SelectContactViewModel_Factory create(
      Provider<ContactsRepository> contactsRepositoryProvider) {
    return new SelectContactViewModel_Factory(contactsRepositoryProvider);
  }

  /**
   * Takes the repository directly, bypassing the provider.
   */
  public static SelectContactViewModel newInstance(ContactsRepository contactsRepository) {
    return new SelectContactViewModel(contactsRepository);
  }
}
