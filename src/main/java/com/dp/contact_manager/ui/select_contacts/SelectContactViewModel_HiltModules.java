/*
 * Registers SelectContactViewModel with Hilt's view-model lookup. BindsModule binds the view model
 * into a ViewModel map under its fully qualified class name, and KeyModule adds the same name to
 * the key set. Both strings must be kept equal so the key names the bound entry.
 */
package com.dp.contact_manager.ui.select_contacts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectContactViewModel_HiltModules {
  private SelectContactViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dp.contact_manager.ui.select_contacts.SelectContactViewModel")
    public abstract ViewModel binds(SelectContactViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dp.contact_manager.ui.select_contacts.SelectContactViewModel";
    }
  }
}
