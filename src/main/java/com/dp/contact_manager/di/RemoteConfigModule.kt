package com.dp.contact_manager.di

import com.dp.contact_manager.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class RemoteConfigModule {
    /**
     * Values fall back to the in-app defaults until a fetch activates the server's.
     */
    @Provides
    @Singleton
    fun provideRemoteConfig(): FirebaseRemoteConfig {
        // getInstance returns the same default-app instance on every call.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Not awaited: values read before this completes come from the library's static defaults.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        return remoteConfig
    }
}
