/*
 * Builds FilterAdapter objects for Dagger: get() reads a Context from the stored provider and
 * passes it to newInstance, which calls the adapter's constructor directly.
 */
package com.dp.contact_manager.ui.filter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterAdapter_Factory implements Factory<FilterAdapter> {
  private final Provider<Context> contextProvider;

  public FilterAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FilterAdapter get() {
    // The provider is queried on every call, and newInstance always constructs a new adapter, so
    // two calls never share an adapter.
    return newInstance(contextProvider.get());
  }

  public static FilterAdapter_Factory create(Provider<Context> contextProvider) {
    return new FilterAdapter_Factory(contextProvider);
  }

  public static FilterAdapter newInstance(Context context) {
    return new FilterAdapter(context);
  }
}
