/*
 * Builds SelectGroupViewModel instances for Dagger: the factory holds a GroupRepository provider,
 * and each get() call asks it for a repository and passes that to newInstance, which calls the
 * view model's constructor.
 */
package com.dp.contact_manager.ui.select_groups;

import com.dp.contact_manager.repository.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectGroupViewModel_Factory implements Factory<SelectGroupViewModel> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  public SelectGroupViewModel_Factory(Provider<GroupRepository> groupRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public SelectGroupViewModel get() {
    // A new view model is built on every call; whether the repository is shared between them
    // depends on the provider's scope.
    return newInstance(groupRepositoryProvider.get());
  }

  public static SelectGroupViewModel_Factory create(
      Provider<GroupRepository> groupRepositoryProvider) {
    return new SelectGroupViewModel_Factory(groupRepositoryProvider);
  }

  public static SelectGroupViewModel newInstance(GroupRepository groupRepository) {
    return new SelectGroupViewModel(groupRepository);
  }
}
