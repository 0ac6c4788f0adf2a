/*
 * Supplies NewGroupViewModel objects to Dagger by holding three providers: a Context, a
 * GroupRepository and a ContactsRepository. create() and the constructor only store the providers.
 * Nothing is resolved until get() runs, which fetches all three and calls the view model
 * constructor.
 */
package com.dp.contact_manager.ui.new_group;

import android.content.Context;

import com.dp.contact_manager.repository.ContactsRepository;
import com.dp.contact_manager.repository.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewGroupViewModel_Factory implements Factory<NewGroupViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<ContactsRepository> contactRepositoryProvider;

  public NewGroupViewModel_Factory(Provider<Context> contextProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<ContactsRepository> contactRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public NewGroupViewModel get() {
    // Arguments are resolved left to right, context first, and must match the constructor's
    // parameter order in newInstance.
    return newInstance(contextProvider.get(), groupRepositoryProvider.get(), contactRepositoryProvider.get());
  }

  public static NewGroupViewModel_Factory create(Provider<Context> contextProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<ContactsRepository> contactRepositoryProvider) {
    return new NewGroupViewModel_Factory(contextProvider, groupRepositoryProvider, contactRepositoryProvider);
  }

  /**
   * Static entry that skips the providers, for callers that already hold all three dependencies.
   */
  public static NewGroupViewModel newInstance(Context context, GroupRepository groupRepository,
      ContactsRepository contactRepository) {
    return new NewGroupViewModel(context, groupRepository, contactRepository);
  }
}
