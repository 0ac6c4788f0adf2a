/*
 * Exposes KeyModule.provide() as a Dagger Factory<String> whose get() returns the select-contact
 * view model's class-name key.
 */
package com.dp.contact_manager.ui.select_contacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectContactViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectContactViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key never
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(SelectContactViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SelectContactViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectContactViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
