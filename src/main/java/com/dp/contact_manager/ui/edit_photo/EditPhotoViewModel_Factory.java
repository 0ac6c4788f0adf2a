/*
 * Builds EditPhotoViewModel instances from a Context Provider and a contacts repository Provider.
 * The constructor and create only store the Providers. get() resolves both and passes them to
 * newInstance.
 */
package com.dp.contact_manager.ui.edit_photo;

import android.content.Context;

import com.dp.contact_manager.repository.ContactsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPhotoViewModel_Factory implements Factory<EditPhotoViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  public EditPhotoViewModel_Factory(Provider<Context> contextProvider,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  @Override
  public EditPhotoViewModel get() {
    // Each call returns a new view model and fetches both dependencies again, context first.
    return newInstance(contextProvider.get(), contactsRepositoryProvider.get());
  }

  public static EditPhotoViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    return new EditPhotoViewModel_Factory(contextProvider, contactsRepositoryProvider);
  }

  /**
   * Lets a caller supply dependencies directly, without going through Providers.
   */
  public static EditPhotoViewModel newInstance(Context context,
      ContactsRepository contactsRepository) {
    return new EditPhotoViewModel(context, contactsRepository);
  }
}
