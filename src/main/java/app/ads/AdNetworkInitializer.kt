/*
 * Starts ad SDK setup off the main thread: launchInit runs on Dispatchers.Default and calls the
 * Google Mobile Ads setup, then the Audience Network setup, in that order. Each SDK reports
 * completion to a listener that only logs the result. The Audience Network step is skipped when
 * that SDK already reports itself initialized.
 */
@file:JvmName("AdNetworkInitializer")

package app.ads

import android.content.Context
import android.util.Log
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private fun initMobileAds(context: Context) {
    MobileAds.initialize(context) { logGoogleStatus(it) }
}

fun initGoogleAds(context: Context) {
    initMobileAds(context)
}

fun launchInit(context: Context) {
    // A new scope is built on each call and not kept, so the launched job cannot be cancelled from
    // here.
    CoroutineScope(Dispatchers.Default).launch {
        initGoogleAds(context)
        initSdks(context)
    }
}

private fun initFacebook(context: Context) {
    if (!AudienceNetworkAds.isInitialized(context)) {
        AudienceNetworkAds
            .buildInitSettings(context)
            .withInitListener { logFacebookResult(it) }
            .initialize()
    }
}

fun initSdks(context: Context) {
    initFacebook(context)
}

private fun logGoogleStatus(status: InitializationStatus) {
    Log.d("initGoogle", "initGoogle: status = $status")
}

private fun logFacebookResult(result: AudienceNetworkAds.InitResult) {
    logDebug("initFacebook", "initializeAds: Facebook initialized. result = $result")
}
