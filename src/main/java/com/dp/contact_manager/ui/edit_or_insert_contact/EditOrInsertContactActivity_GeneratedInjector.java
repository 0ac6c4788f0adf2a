/*
 * Hook a Dagger component implements to inject an EditOrInsertContactActivity's fields.
 */
package com.dp.contact_manager.ui.edit_or_insert_contact;

public interface EditOrInsertContactActivity_GeneratedInjector {
  void injectEditOrInsertContactActivity(EditOrInsertContactActivity editOrInsertContactActivity);
}
