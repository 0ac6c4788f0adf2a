/*
 * Sets a ContactsFragment's injected fields from Dagger providers. create() builds the injector
 * from two providers, and injectMembers() pulls one ContactsAdapter and one PermissionObserver and
 * writes them through the static setters. Those setters assign the fragment's fields directly, so
 * the fields must be visible from this package.
 */
package com.dp.contact_manager.ui.contact;

import com.dp.contact_manager.util.PermissionObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsFragment_MembersInjector implements MembersInjector<ContactsFragment> {
  private final Provider<ContactsAdapter> contactsAdapterProvider;

  private final Provider<PermissionObserver> permissionObserverProvider;

  public ContactsFragment_MembersInjector(Provider<ContactsAdapter> contactsAdapterProvider,
      Provider<PermissionObserver> permissionObserverProvider) {
    this.contactsAdapterProvider = contactsAdapterProvider;
    this.permissionObserverProvider = permissionObserverProvider;
  }

  public static MembersInjector<ContactsFragment> create(
      Provider<ContactsAdapter> contactsAdapterProvider,
      Provider<PermissionObserver> permissionObserverProvider) {
    return new ContactsFragment_MembersInjector(contactsAdapterProvider, permissionObserverProvider);
  }

  @Override
  public void injectMembers(ContactsFragment instance) {
    // The adapter is set before the permission observer. Whether each get() returns a new or
    // shared object depends on how its provider is bound.
    injectContactsAdapter(instance, contactsAdapterProvider.get());
    injectPermissionObserver(instance, permissionObserverProvider.get());
  }

  public static void injectContactsAdapter(ContactsFragment instance,
      ContactsAdapter contactsAdapter) {
    instance.contactsAdapter = contactsAdapter;
  }

  public static void injectPermissionObserver(ContactsFragment instance,
      PermissionObserver permissionObserver) {
    instance.permissionObserver = permissionObserver;
  }
}
