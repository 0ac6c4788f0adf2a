/*
 * Supplies the GroupDetailsViewModel key string through a Factory that is created only once. get()
 * and the static provide() both call KeyModule.provide().
 */
package com.dp.contact_manager.ui.group_details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GroupDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null;
    // otherwise the string is passed through unchanged.
    return Preconditions.checkNotNullFromProvides(GroupDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Under Java's class-initialisation rules, INSTANCE is built on the first call to create(),
   * exactly once, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final GroupDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
