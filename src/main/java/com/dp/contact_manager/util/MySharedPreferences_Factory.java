/*
 * Produces MySharedPreferences objects for Dagger. get() asks the Context provider for a context,
 * and newInstance passes it to the constructor, giving a new object per call.
 */
package com.dp.contact_manager.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MySharedPreferences_Factory implements Factory<MySharedPreferences> {
  private final Provider<Context> contextProvider;

  public MySharedPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MySharedPreferences get() {
    // Which Context arrives is decided by the provider's binding, not by this factory.
    return newInstance(contextProvider.get());
  }

  public static MySharedPreferences_Factory create(Provider<Context> contextProvider) {
    return new MySharedPreferences_Factory(contextProvider);
  }

  public static MySharedPreferences newInstance(Context context) {
    return new MySharedPreferences(context);
  }
}
