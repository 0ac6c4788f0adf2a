package com.dp.contact_manager.di

import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * The repositories, preferences, view models and helpers take a plain Context: the application's.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ApplicationModule {
    /**
     * Unqualified Context always resolves to the application context here, never an activity.
     */
    @Binds
    abstract fun bindContext(@ApplicationContext context: Context): Context
}
