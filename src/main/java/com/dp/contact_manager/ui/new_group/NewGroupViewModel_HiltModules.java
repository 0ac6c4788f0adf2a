/*
 * Registers NewGroupViewModel with Hilt's view-model lookup. BindsModule puts the view model into
 * a ViewModel map keyed by its fully qualified class name, and KeyModule adds that same name to a
 * key set. The two strings must stay identical so the key names the bound map entry.
 */
package com.dp.contact_manager.ui.new_group;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewGroupViewModel_HiltModules {
  private NewGroupViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dp.contact_manager.ui.new_group.NewGroupViewModel")
    public abstract ViewModel binds(NewGroupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dp.contact_manager.ui.new_group.NewGroupViewModel";
    }
  }
}
