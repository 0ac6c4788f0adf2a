/*
 * Registers EditPhotoViewModel with Hilt through two Dagger modules. BindsModule maps the view
 * model under its fully qualified class name. KeyModule adds that name to a key set.
 */
package com.dp.contact_manager.ui.edit_photo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditPhotoViewModel_HiltModules {
  private EditPhotoViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key here must equal the one KeyModule returns, or the map entry cannot be matched
     * to its key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dp.contact_manager.ui.edit_photo.EditPhotoViewModel")
    public abstract ViewModel binds(EditPhotoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dp.contact_manager.ui.edit_photo.EditPhotoViewModel";
    }
  }
}
