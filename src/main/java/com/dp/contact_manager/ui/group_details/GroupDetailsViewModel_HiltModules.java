/*
 * Registers GroupDetailsViewModel with Hilt's view-model lookup in two parts. BindsModule adds the
 * class to a map of ViewModel bindings, keyed by its fully qualified name. KeyModule adds that
 * same name to a set of keys.
 */
package com.dp.contact_manager.ui.group_details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GroupDetailsViewModel_HiltModules {
  private GroupDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the view model's fully qualified class name. If the class is renamed or
     * moved, this string no longer matches it unless it is edited too.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dp.contact_manager.ui.group_details.GroupDetailsViewModel")
    public abstract ViewModel binds(GroupDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The string returned here must equal the StringKey above exactly, so that the key set and the
     * binding map refer to the same entry.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dp.contact_manager.ui.group_details.GroupDetailsViewModel";
    }
  }
}
