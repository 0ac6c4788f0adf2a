/*
 * Gives Dagger the view model's key string as a Factory. get() and provide() both return
 * KeyModule's string.
 */
package com.dp.contact_manager.ui.edit_or_insert_contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditOrInsertContactViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditOrInsertContactViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, which the holder class creates on the first call to create.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide ever returns null.
    return Preconditions.checkNotNullFromProvides(EditOrInsertContactViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EditOrInsertContactViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditOrInsertContactViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
