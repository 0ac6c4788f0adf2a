/*
 * Hook a Dagger component implements to inject a FavoriteFragment's fields.
 */
package com.dp.contact_manager.ui.favorite;

public interface FavoriteFragment_GeneratedInjector {
  void injectFavoriteFragment(FavoriteFragment favoriteFragment);
}
