/*
 * Supplies a Box<GroupEntity> for injection. Each get pulls a BoxStore from its provider and hands
 * it to DatabaseModule.provideBoxForMemoEntity. checkNotNullFromProvides throws if the module
 * returns null. Whether every box comes from one shared store depends on how the BoxStore provider
 * is scoped.
 */
package com.dp.contact_manager.di;

import com.dp.contact_manager.data.db.GroupEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideBoxForMemoEntityFactory implements Factory<Box<GroupEntity>> {
  private final DatabaseModule module;

  private final Provider<BoxStore> boxStoreProvider;

  public DatabaseModule_ProvideBoxForMemoEntityFactory(DatabaseModule module,
      Provider<BoxStore> boxStoreProvider) {
    this.module = module;
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public Box<GroupEntity> get() {
    return provideBoxForMemoEntity(module, boxStoreProvider.get());
  }

  // Only wraps the module and provider; no store is requested until get runs.
  public static DatabaseModule_ProvideBoxForMemoEntityFactory create(DatabaseModule module,
      Provider<BoxStore> boxStoreProvider) {
    return new DatabaseModule_ProvideBoxForMemoEntityFactory(module, boxStoreProvider);
  }

  // Static form for callers that already hold a BoxStore, so they can skip the provider.
  public static Box<GroupEntity> provideBoxForMemoEntity(DatabaseModule instance,
      BoxStore boxStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideBoxForMemoEntity(boxStore));
  }
}
