/*
 * Entry point through which Dagger fills a ContactDetailActivity's injected fields.
 */
package com.dp.contact_manager.ui.contact_detail;

public interface ContactDetailActivity_GeneratedInjector {
  void injectContactDetailActivity(ContactDetailActivity contactDetailActivity);
}
