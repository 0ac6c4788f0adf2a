/*
 * Creates GroupDetailsViewModel objects from two repositories. The two providers are kept in
 * fields. get() asks each one for a value and passes both to newInstance, which calls the view
 * model's constructor.
 */
package com.dp.contact_manager.ui.group_details;

import com.dp.contact_manager.repository.ContactsRepository;
import com.dp.contact_manager.repository.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupDetailsViewModel_Factory implements Factory<GroupDetailsViewModel> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  public GroupDetailsViewModel_Factory(Provider<GroupRepository> groupRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  @Override
  public GroupDetailsViewModel get() {
    // The group repository is fetched before the contacts repository, matching the constructor's
    // parameter order. Swapping the providers would not compile, because their types differ.
    return newInstance(groupRepositoryProvider.get(), contactsRepositoryProvider.get());
  }

  public static GroupDetailsViewModel_Factory create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    return new GroupDetailsViewModel_Factory(groupRepositoryProvider, contactsRepositoryProvider);
  }

  /**
   * This static method skips the providers altogether, so a caller can build a view model from
   * repository instances it already holds.
   */
  public static GroupDetailsViewModel newInstance(GroupRepository groupRepository,
      ContactsRepository contactsRepository) {
    return new GroupDetailsViewModel(groupRepository, contactsRepository);
  }
}
