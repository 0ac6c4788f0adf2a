/*
 * Supplies the ObjectBox store, built from the injected Context, and a box for GroupEntity taken
 * from that store.
 */
package com.dp.contact_manager.di

import android.content.Context
import com.dp.contact_manager.data.db.GroupEntity
import com.dp.contact_manager.data.db.MyObjectBox
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.objectbox.Box
import io.objectbox.BoxStore
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {
    /**
     * One store for the process: ObjectBox allows a single open store per directory.
     */
    @Provides
    @Singleton
    fun provideBoxStore(context: Context): BoxStore =
        MyObjectBox.builder().androidContext(context).build()

    /**
     * Unscoped: each injection calls boxFor again, but always on the single shared store, so every
     * box reads and writes the same database.
     */
    @Provides
    fun provideBoxForMemoEntity(boxStore: BoxStore): Box<GroupEntity> =
        boxStore.boxFor(GroupEntity::class.java)
}
