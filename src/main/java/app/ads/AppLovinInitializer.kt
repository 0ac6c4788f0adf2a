/*
 * Prepares and starts the AppLovin SDK, then runs the caller's callback. initSdk reads the consent
 * status on the caller's thread. On the main thread it then sets the mediation provider, the
 * privacy flags and an empty Facebook data processing list, and starts initialization. The
 * completion callback applySettings adds an extra parameter and hands off to onInitialized on an
 * IO coroutine.
 */
@file:JvmName("AppLovinInitializer")

package app.ads

import android.content.Context
import com.applovin.mediation.MaxAdFormat
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.calldorado.CalldoradoApplication
import com.facebook.ads.AdSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun initSdk(context: Context, onInitialized: (() -> Unit)?) {
    val configs = CalldoradoApplication.getInstance(context).configs
    val consent = configs.clientConfig.getConsentStatus()
    configs.adConfig.getAdSettings()

    // When the SDK is already initialized, none of the settings are applied again and
    // onInitialized runs at once on the caller's thread.
    if (!AppLovinSdk.getInstance(context).isInitialized) {
        CoroutineScope(Dispatchers.Main).launch {
            AppLovinSdk.getInstance(context).mediationProvider = "max"
            // Do-not-sell is the inverse of the data-sale setting: allowed sale gives false,
            // disallowed gives true.
            AppLovinPrivacySettings.setDoNotSell(
                !CalldoradoApplication.getInstance(context).configs.privacyConfig.isDataSaleAllowed(),
                context
            )
            AppLovinPrivacySettings.setHasUserConsent(consent, context)
            AppLovinPrivacySettings.setIsAgeRestrictedUser(false, context)

            AdSettings.setDataProcessingOptions(arrayOf())
            AppLovinSdk.initializeSdk(context) { applySettings(context, onInitialized, it) }
        }
    } else onInitialized?.invoke()
}

private fun applySettings(
    context: Context,
    onInitialized: (() -> Unit)?,
    configuration: AppLovinSdkConfiguration,
) {
    AppLovinSdk.getInstance(context).settings.setExtraParameter(
        "disable_auto_retry_ad_formats",
        MaxAdFormat.MREC.label
    )
    // onInitialized runs on an IO thread, so callers that touch views must switch threads
    // themselves, as ApplovinMrecLoader does.
    CoroutineScope(Dispatchers.IO).launch {
        onInitialized?.invoke()
    }
}
