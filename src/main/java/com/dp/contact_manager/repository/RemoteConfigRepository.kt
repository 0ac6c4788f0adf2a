/*
 * Starts a Firebase Remote Config fetch-and-activate when the singleton is built and logs whether
 * it succeeded. It also reads the interstitial threshold, in seconds, as a Long.
 */
package com.dp.contact_manager.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class RemoteConfigRepository @Inject constructor(
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) {
    init {
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Timber.d("Fetch and activate succeeded")
                    Timber.d("getInterstitialThresholdInSeconds() = ${getInterstitialThresholdInSeconds()}")
                } else {
                    Timber.e("Fetch and activate failed")
                }
            }
    }

    companion object {
        const val KEY_INTERSTITIAL_THRESHOLD = "contact_interstitial_threshold_in_seconds"
    }

    /**
     * A read made before activation finishes returns the default or the previously activated
     * value.
     */
    fun getInterstitialThresholdInSeconds(): Long =
        firebaseRemoteConfig.getLong(KEY_INTERSTITIAL_THRESHOLD)
}
