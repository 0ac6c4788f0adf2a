/*
 * Creates MainViewModel objects from a Context, a contacts repository and a group repository.
 * Their providers are stored in fields. get() reads all three, in constructor order, and passes
 * them to newInstance, which calls the view model's constructor.
 */
package com.dp.contact_manager.ui.main;

import android.content.Context;

import com.dp.contact_manager.repository.ContactsRepository;
import com.dp.contact_manager.repository.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  public MainViewModel_Factory(Provider<Context> contextProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // The arguments go to the constructor in the order context, contacts repository, group
    // repository. Adding a constructor parameter requires a new field, constructor argument,
    // create() argument and newInstance parameter here.
    return newInstance(contextProvider.get(), contactsRepositoryProvider.get(), groupRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    return new MainViewModel_Factory(contextProvider, contactsRepositoryProvider, groupRepositoryProvider);
  }

  /**
   * This static method lets a caller that already holds the three dependencies build the view
   * model without the providers.
   */
  public static MainViewModel newInstance(Context context,
      ContactsRepository contactsRepository, GroupRepository groupRepository) {
    return new MainViewModel(context, contactsRepository, groupRepository);
  }
}
