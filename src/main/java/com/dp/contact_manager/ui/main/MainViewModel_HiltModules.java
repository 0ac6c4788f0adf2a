/*
 * Makes MainViewModel reachable through Hilt's view-model lookup. BindsModule enters it into the
 * ViewModel map under its fully qualified name. KeyModule contributes that same name to the key
 * set.
 */
package com.dp.contact_manager.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is a plain string and does not follow refactoring, so moving or renaming
     * MainViewModel requires editing it by hand.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dp.contact_manager.ui.main.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned string must stay identical to the StringKey on binds(), so that the key set and
     * the map point at the same binding.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dp.contact_manager.ui.main.MainViewModel";
    }
  }
}
