/*
 * Injection hook for the application; SingletonC implements it to inject the
 * ContactManagerApplication instance.
 */
package com.dp.contact_manager;

public interface ContactManagerApplication_GeneratedInjector {
  void injectContactManagerApplication(ContactManagerApplication contactManagerApplication);
}
