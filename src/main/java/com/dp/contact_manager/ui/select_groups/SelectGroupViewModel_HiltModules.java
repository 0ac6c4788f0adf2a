/*
 * Registers SelectGroupViewModel with Hilt's view-model lookup under its fully qualified class
 * name. BindsModule puts the instance into the @HiltViewModelMap map, and KeyModule adds the same
 * name to the key set, so both entries must use the identical string.
 */
package com.dp.contact_manager.ui.select_groups;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectGroupViewModel_HiltModules {
  private SelectGroupViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dp.contact_manager.ui.select_groups.SelectGroupViewModel")
    public abstract ViewModel binds(SelectGroupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay equal to the @StringKey value in BindsModule.
      return "com.dp.contact_manager.ui.select_groups.SelectGroupViewModel";
    }
  }
}
