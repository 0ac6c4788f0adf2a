/*
 * Builds EditOrInsertContactViewModel instances from three Providers: a Context, a contacts
 * repository and a group repository. create and the public constructor only store the Providers.
 * get() resolves each Provider in turn and hands the results to newInstance, which calls the view
 * model's constructor.
 */
package com.dp.contact_manager.ui.edit_or_insert_contact;

import android.content.Context;

import com.dp.contact_manager.repository.ContactsRepository;
import com.dp.contact_manager.repository.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditOrInsertContactViewModel_Factory implements Factory<EditOrInsertContactViewModel> {
  /**
   * Held unresolved so that a Context is looked up on each get() rather than once at construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  public EditOrInsertContactViewModel_Factory(Provider<Context> contextProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public EditOrInsertContactViewModel get() {
    // Each call builds a new view model and asks every Provider again. Arguments are fetched left
    // to right, starting with the context.
    return newInstance(contextProvider.get(), contactsRepositoryProvider.get(), groupRepositoryProvider.get());
  }

  public static EditOrInsertContactViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    return new EditOrInsertContactViewModel_Factory(contextProvider, contactsRepositoryProvider, groupRepositoryProvider);
  }

  /**
   * Skips the Providers, so a caller can pass ready-made dependencies straight to the view model's
   * constructor.
   */
  public static EditOrInsertContactViewModel newInstance(Context context,
      ContactsRepository contactsRepository, GroupRepository groupRepository) {
    return new EditOrInsertContactViewModel(context, contactsRepository, groupRepository);
  }
}
