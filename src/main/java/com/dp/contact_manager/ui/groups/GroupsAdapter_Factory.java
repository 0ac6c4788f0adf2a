/*
 * Creates GroupsAdapter objects. get() reads a MySharedPreferences from the stored provider and
 * passes it to newInstance, which calls the adapter's constructor.
 */
package com.dp.contact_manager.ui.groups;

import com.dp.contact_manager.util.MySharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupsAdapter_Factory implements Factory<GroupsAdapter> {
  private final Provider<MySharedPreferences> sharedPreferencesProvider;

  public GroupsAdapter_Factory(Provider<MySharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GroupsAdapter get() {
    // Each call builds a new adapter. The preferences object is shared between adapters only if
    // its provider returns the same instance each time.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static GroupsAdapter_Factory create(
      Provider<MySharedPreferences> sharedPreferencesProvider) {
    return new GroupsAdapter_Factory(sharedPreferencesProvider);
  }

  public static GroupsAdapter newInstance(MySharedPreferences sharedPreferences) {
    return new GroupsAdapter(sharedPreferences);
  }
}
