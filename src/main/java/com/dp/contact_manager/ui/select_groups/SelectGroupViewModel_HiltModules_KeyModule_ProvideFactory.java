/*
 * Supplies the view-model key string from KeyModule.provide() as a Dagger Factory. create()
 * returns one shared instance held in a lazily loaded holder class, and get() and the static
 * provide() both route through the not-null check.
 */
package com.dp.contact_manager.ui.select_groups;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectGroupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectGroupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SelectGroupViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SelectGroupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectGroupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
