/*
 * Fills three fields of an already-constructed GroupDetailsActivity: an adapter, a preferences
 * wrapper and an ad manager. create() or the constructor stores one provider per field.
 * injectMembers then pulls one value from each provider and hands it to the matching static
 * setter. The setters are public and static, so other code can set a single field without building
 * the whole injector.
 */
package com.dp.contact_manager.ui.group_details;

import com.dp.contact_manager.ui.new_group.GroupContactAdapter;
import com.dp.contact_manager.util.AdManager;
import com.dp.contact_manager.util.MySharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigning the fields directly from this class requires them to be non-private on
 * GroupDetailsActivity, which is in the same package; making any of them private would break
 * compilation here.
 */
public final class GroupDetailsActivity_MembersInjector implements MembersInjector<GroupDetailsActivity> {
  private final Provider<GroupContactAdapter> groupContactAdapterProvider;

  private final Provider<MySharedPreferences> sharedPreferencesProvider;

  private final Provider<AdManager> adManagerProvider;

  public GroupDetailsActivity_MembersInjector(
      Provider<GroupContactAdapter> groupContactAdapterProvider,
      Provider<MySharedPreferences> sharedPreferencesProvider, Provider<AdManager> adManagerProvider) {
    this.groupContactAdapterProvider = groupContactAdapterProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.adManagerProvider = adManagerProvider;
  }

  public static MembersInjector<GroupDetailsActivity> create(
      Provider<GroupContactAdapter> groupContactAdapterProvider,
      Provider<MySharedPreferences> sharedPreferencesProvider, Provider<AdManager> adManagerProvider) {
    return new GroupDetailsActivity_MembersInjector(groupContactAdapterProvider, sharedPreferencesProvider, adManagerProvider);
  }

  @Override
  public void injectMembers(GroupDetailsActivity instance) {
    // Fields are set in a fixed order (adapter, preferences, ad manager), and each provider is
    // called once per injectMembers call. Two activities get separate values unless a provider
    // itself returns a shared instance.
    injectGroupContactAdapter(instance, groupContactAdapterProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAdManager(instance, adManagerProvider.get());
  }

  /**
   * This static setter overwrites any value already in the field, so calling it after
   * injectMembers replaces the adapter the activity received.
   */
  public static void injectGroupContactAdapter(GroupDetailsActivity instance,
      GroupContactAdapter groupContactAdapter) {
    instance.groupContactAdapter = groupContactAdapter;
  }

  public static void injectSharedPreferences(GroupDetailsActivity instance,
      MySharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAdManager(GroupDetailsActivity instance, AdManager adManager) {
    instance.adManager = adManager;
  }
}
