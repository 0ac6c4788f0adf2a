/*
 * Sets a FavoriteFragment's favoriteAdapter and permissionObserver fields from two Providers.
 * injectMembers fetches one value from each Provider and passes it to the matching static setter.
 * The setters can also be called alone to assign a single field.
 */
package com.dp.contact_manager.ui.favorite;

import com.dp.contact_manager.util.PermissionObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteFragment_MembersInjector implements MembersInjector<FavoriteFragment> {
  /**
   * A new FavoriteAdapter is built through this Provider on each injection, unless its binding is
   * scoped.
   */
  private final Provider<FavoriteAdapter> favoriteAdapterProvider;

  private final Provider<PermissionObserver> permissionObserverProvider;

  public FavoriteFragment_MembersInjector(Provider<FavoriteAdapter> favoriteAdapterProvider,
      Provider<PermissionObserver> permissionObserverProvider) {
    this.favoriteAdapterProvider = favoriteAdapterProvider;
    this.permissionObserverProvider = permissionObserverProvider;
  }

  public static MembersInjector<FavoriteFragment> create(
      Provider<FavoriteAdapter> favoriteAdapterProvider,
      Provider<PermissionObserver> permissionObserverProvider) {
    return new FavoriteFragment_MembersInjector(favoriteAdapterProvider, permissionObserverProvider);
  }

  @Override
  public void injectMembers(FavoriteFragment instance) {
    // The adapter is set before the permission observer. If fetching the adapter throws,
    // permissionObserver is left unset.
    injectFavoriteAdapter(instance, favoriteAdapterProvider.get());
    injectPermissionObserver(instance, permissionObserverProvider.get());
  }

  /**
   * Direct assignment, so favoriteAdapter must be reachable from this package.
   */
  public static void injectFavoriteAdapter(FavoriteFragment instance,
      FavoriteAdapter favoriteAdapter) {
    instance.favoriteAdapter = favoriteAdapter;
  }

  public static void injectPermissionObserver(FavoriteFragment instance,
      PermissionObserver permissionObserver) {
    instance.permissionObserver = permissionObserver;
  }
}
