package com.dp.contact_manager.ui.select_contacts;

/**
 * Entry point through which SelectContactActivity gets its field injection.
 */
public interface SelectContactActivity_GeneratedInjector {
  void injectSelectContactActivity(SelectContactActivity activity);
}
