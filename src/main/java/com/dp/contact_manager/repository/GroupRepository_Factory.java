/*
 * Builds GroupRepository for injection from a Context, a Box<GroupEntity> and a
 * MySharedPreferences. Each dependency comes from its own provider and is fetched anew on every
 * get. get hands them to newInstance, which calls the constructor directly, so each get returns a
 * distinct repository even when the providers return shared objects.
 */
package com.dp.contact_manager.repository;

import android.content.Context;

import com.dp.contact_manager.data.db.GroupEntity;
import com.dp.contact_manager.util.MySharedPreferences;

import dagger.internal.Factory;

import io.objectbox.Box;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GroupRepository_Factory implements Factory<GroupRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Box<GroupEntity>> groupBoxProvider;

  private final Provider<MySharedPreferences> sharedPreferencesProvider;

  public GroupRepository_Factory(Provider<Context> contextProvider,
      Provider<Box<GroupEntity>> groupBoxProvider,
      Provider<MySharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.groupBoxProvider = groupBoxProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GroupRepository get() {
    // Arguments are fetched in constructor order. Resolving the Box provider may in turn request a
    // BoxStore, so a failure there surfaces from this call.
    return newInstance(contextProvider.get(), groupBoxProvider.get(), sharedPreferencesProvider.get());
  }

  public static GroupRepository_Factory create(Provider<Context> contextProvider,
      Provider<Box<GroupEntity>> groupBoxProvider,
      Provider<MySharedPreferences> sharedPreferencesProvider) {
    return new GroupRepository_Factory(contextProvider, groupBoxProvider, sharedPreferencesProvider);
  }

  // Direct construction path with no providers; the argument order must match GroupRepository's
  // constructor.
  public static GroupRepository newInstance(Context context, Box<GroupEntity> groupBox,
      MySharedPreferences sharedPreferences) {
    return new GroupRepository(context, groupBox, sharedPreferences);
  }
}
