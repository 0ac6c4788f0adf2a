/*
 * Registers EditOrInsertContactViewModel with Hilt through two Dagger modules. BindsModule puts
 * the view model into a map keyed by its fully qualified class name. KeyModule adds that same name
 * to a key set.
 */
package com.dp.contact_manager.ui.edit_or_insert_contact;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditOrInsertContactViewModel_HiltModules {
  private EditOrInsertContactViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match KeyModule's string exactly, or a lookup by that key will not find
     * this binding.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dp.contact_manager.ui.edit_or_insert_contact.EditOrInsertContactViewModel")
    public abstract ViewModel binds(EditOrInsertContactViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dp.contact_manager.ui.edit_or_insert_contact.EditOrInsertContactViewModel";
    }
  }
}
