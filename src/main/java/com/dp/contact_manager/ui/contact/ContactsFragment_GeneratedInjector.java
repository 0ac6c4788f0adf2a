/*
 * Entry point through which Dagger fills a ContactsFragment's injected fields.
 */
package com.dp.contact_manager.ui.contact;

public interface ContactsFragment_GeneratedInjector {
  void injectContactsFragment(ContactsFragment contactsFragment);
}
