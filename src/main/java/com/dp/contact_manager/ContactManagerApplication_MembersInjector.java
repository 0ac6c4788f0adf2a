/*
 * Injects the application's adManager and contactsRepository fields. injectMembers pulls one value
 * from each provider and passes it to a static setter, and those setters can also be called
 * directly with ready objects. The providers are stored rather than their values, so each
 * injectMembers call queries them again.
 */
package com.dp.contact_manager;

import com.dp.contact_manager.repository.ContactsRepository;
import com.dp.contact_manager.util.AdManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactManagerApplication_MembersInjector implements MembersInjector<ContactManagerApplication> {
  private final Provider<AdManager> adManagerProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  public ContactManagerApplication_MembersInjector(Provider<AdManager> adManagerProvider,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    this.adManagerProvider = adManagerProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  public static MembersInjector<ContactManagerApplication> create(
      Provider<AdManager> adManagerProvider,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    return new ContactManagerApplication_MembersInjector(adManagerProvider, contactsRepositoryProvider);
  }

  @Override
  public void injectMembers(ContactManagerApplication instance) {
    // Provider.get runs here, so the AdManager is obtained before the repository; whether a call
    // returns a shared object depends on the binding's scope.
    injectAdManager(instance, adManagerProvider.get());
    injectContactsRepository(instance, contactsRepositoryProvider.get());
  }

  public static void injectAdManager(ContactManagerApplication instance, AdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectContactsRepository(ContactManagerApplication instance,
      ContactsRepository contactsRepository) {
    instance.contactsRepository = contactsRepository;
  }
}
