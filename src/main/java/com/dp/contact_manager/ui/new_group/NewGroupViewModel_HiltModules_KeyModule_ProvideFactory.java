/*
 * Exposes KeyModule.provide() as a Dagger Factory<String>. Both get() and the static provide()
 * return the view model's class-name key after a non-null check.
 */
package com.dp.contact_manager.ui.new_group;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewGroupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewGroupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NewGroupViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created when create() first touches this class, and the same
   * stateless factory is reused afterward.
   */
  private static final class InstanceHolder {
    private static final NewGroupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewGroupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
