/*
 * Supplies the ContactDetailViewModel key string to Dagger. create() returns one shared instance
 * held in InstanceHolder, and every get() returns the result of KeyModule.provide() after
 * Preconditions rejects a null value.
 */
package com.dp.contact_manager.ui.contact_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContactDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ContactDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ContactDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
