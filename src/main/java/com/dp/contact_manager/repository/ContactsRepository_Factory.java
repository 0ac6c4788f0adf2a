/*
 * Builds ContactsRepository for injection from a Context and a MySharedPreferences, each pulled
 * from its own provider. get fetches both on every call and passes them to newInstance, so each
 * call yields a new repository. newInstance lets callers that already hold the dependencies skip
 * the providers.
 */
package com.dp.contact_manager.repository;

import android.content.Context;

import com.dp.contact_manager.util.MySharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContactsRepository_Factory implements Factory<ContactsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<MySharedPreferences> sharedPreferencesProvider;

  public ContactsRepository_Factory(Provider<Context> contextProvider,
      Provider<MySharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ContactsRepository get() {
    // Both dependencies are requested at call time, in constructor order, so the providers may be
    // bound after this factory is created.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static ContactsRepository_Factory create(Provider<Context> contextProvider,
      Provider<MySharedPreferences> sharedPreferencesProvider) {
    return new ContactsRepository_Factory(contextProvider, sharedPreferencesProvider);
  }

  public static ContactsRepository newInstance(Context context,
      MySharedPreferences sharedPreferences) {
    return new ContactsRepository(context, sharedPreferences);
  }
}
