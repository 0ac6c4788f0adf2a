/*
 * Produces PermissionObserver objects for Dagger. get() obtains a Context from the stored
 * provider, and newInstance passes it to the PermissionObserver constructor, so every call returns
 * a separate observer.
 */
package com.dp.contact_manager.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionObserver_Factory implements Factory<PermissionObserver> {
  private final Provider<Context> contextProvider;

  public PermissionObserver_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionObserver get() {
    return newInstance(contextProvider.get());
  }

  /**
   * This static entry point only wraps the given provider; nothing is resolved until get() is
   * called.
   */
  public static PermissionObserver_Factory create(Provider<Context> contextProvider) {
    return new PermissionObserver_Factory(contextProvider);
  }

  public static PermissionObserver newInstance(Context context) {
    return new PermissionObserver(context);
  }
}
