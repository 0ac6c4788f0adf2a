/*
 * Uses the module's remote config. When fetchAndActivate fails in this environment, the repository
 * reports the interstitial threshold from the in-app defaults, 30 seconds.
 */
package com.dp.contact_manager.repository

import com.dp.contact_manager.di.RemoteConfigModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteConfigRepositoryTest {
    @Test
    fun thresholdComesFromInAppDefaultsWhenFetchFails() {
        val remoteConfig = RemoteConfigModule().provideRemoteConfig()
        RemoteConfigRepository(remoteConfig)
        val fetch = remoteConfig.fetchAndActivate()
        // Runs queued main-thread work so the fetch task has settled before its result is read.
        ShadowLooper.idleMainLooper()
        assertFalse(fetch.isSuccessful)
        assertEquals(30L, RemoteConfigRepository(remoteConfig).getInterstitialThresholdInSeconds())
    }
}
