/*
 * Gives Dagger EditPhotoViewModel's key string as a Factory, delegating to KeyModule.
 */
package com.dp.contact_manager.ui.edit_photo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPhotoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditPhotoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always hands back the single holder instance, which is created on first access.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(EditPhotoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EditPhotoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditPhotoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
