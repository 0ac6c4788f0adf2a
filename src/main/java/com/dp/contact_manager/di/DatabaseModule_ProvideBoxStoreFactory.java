/*
 * Supplies the BoxStore for injection. On every get it takes a Context from its provider and calls
 * DatabaseModule.provideBoxStore. checkNotNullFromProvides throws if the module returns null.
 * Nothing is cached here, so repeated get calls reach the module each time unless an outer scope
 * wraps this factory.
 */
package com.dp.contact_manager.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideBoxStoreFactory implements Factory<BoxStore> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideBoxStoreFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BoxStore get() {
    // The Context is fetched inside get, so none is needed when the factory is created.
    return provideBoxStore(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideBoxStoreFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideBoxStoreFactory(module, contextProvider);
  }

  public static BoxStore provideBoxStore(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideBoxStore(context));
  }
}
