/*
 * Constructs ContactDetailViewModel objects for Dagger from a Context, a ContactsRepository and a
 * GroupRepository. Each get() asks all three providers again and passes the results to
 * newInstance(), which calls the ViewModel constructor with the arguments in that order. create()
 * only wraps the three providers in a new factory.
 */
package com.dp.contact_manager.ui.contact_detail;

import android.content.Context;

import com.dp.contact_manager.repository.ContactsRepository;
import com.dp.contact_manager.repository.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactDetailViewModel_Factory implements Factory<ContactDetailViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  public ContactDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public ContactDetailViewModel get() {
    // The arguments are fetched in constructor order, starting with the context. Every call yields
    // a new ViewModel, because newInstance() always constructs one.
    return newInstance(contextProvider.get(), contactsRepositoryProvider.get(), groupRepositoryProvider.get());
  }

  public static ContactDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    return new ContactDetailViewModel_Factory(contextProvider, contactsRepositoryProvider, groupRepositoryProvider);
  }

  public static ContactDetailViewModel newInstance(Context context,
      ContactsRepository contactsRepository, GroupRepository groupRepository) {
    return new ContactDetailViewModel(context, contactsRepository, groupRepository);
  }
}
