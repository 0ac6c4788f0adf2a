/*
 * Manages Google Mobile Ads interstitials and adaptive banners as one injected instance, and init
 * also sets AppLovin consent and test devices. Interstitials sit in a small queue:
 * showInterstitialIfNeeded shows a cached ad when one exists, otherwise starts a load and, when
 * forced, shows the ad as soon as it arrives. After each show a replacement load starts so the
 * next request can come from the queue. Premium users, first app opens and calls inside the
 * remote-config capping window get no ad; the timestamp and the loading and showing flags are the
 * shared state gating these paths.
 */
package com.dp.contact_manager.util

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.dp.contact_manager.R
import com.dp.contact_manager.repository.RemoteConfigRepository
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import java.util.LinkedList

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class AdManager @Inject constructor(
    val preferences: MySharedPreferences,
    private val remoteConfigRepository: RemoteConfigRepository,
) {
    /**
     * Target size of the interstitial queue; loads are refused once the queue reaches it.
     */
    private val CACHED_INTERSTITIAL_NUMBER = 1

    private val interstitialList = LinkedList<InterstitialAd>()

    /**
     * Stops overlapping loads from plain show requests; a forced request ignores it.
     */
    private var isLoadingInterstitial = false
    /**
     * Blocks a second show while one interstitial is on screen; either full-screen callback clears
     * it.
     */
    private var isShowingInterstitial = false

    /**
     * Epoch milliseconds of the latest show attempt or dismissal, compared against the capping
     * window; at zero the first check passes.
     */
    var lastInterstitialShownTime: Long = 0

    fun init(context: Context) {
        AppLovinPrivacySettings.setHasUserConsent(true, context)
        val testDeviceIds = mutableListOf<String>()
        testDeviceIds += "b8597ea7-8ac9-4d70-a3c7-5a3533636731a"
        testDeviceIds += "f524480a-1442-402c-9b68-10ca1ad1abe1"
        AppLovinSdk.getInstance(context).settings.testDeviceAdvertisingIds = testDeviceIds

        MobileAds.initialize(context)
        val testDeviceIdList = listOf(
            "2194933B507A436D3FEA5913A209F17D",
            "6A0BB03974A5D3CA7FB89EEC47003E83",
            "73913B202654C6829EB836C36D1B6DC4"
        )
        val configuration =
            RequestConfiguration.Builder().setTestDeviceIds(testDeviceIdList)
                .build()
        MobileAds.setRequestConfiguration(configuration)
    }

    fun showInterstitialIfNeeded(
        activity: Activity,
        forceShowAfterLoad: Boolean = false,
        onAdDismissed: (() -> Unit)? = null,
        onAdFailedToShow: (() -> Unit)? = null,
        ) {
        if (preferences.isPremium) return

        // The premium and first-open returns invoke neither callback, so callers cannot rely on
        // one arriving.
        if (preferences.appOpenCount <=1) return

        // Inside the window the caller is told the ad was dismissed so its flow continues; a
        // 30-second threshold gives 30000 ms, and an ad shown 10 s ago gives 10000 < 30000, so no
        // ad.
        if (isInCappingTime()) {
            onAdDismissed?.invoke()
            return
        }

        if (interstitialList.isNotEmpty()) {
            showInterstitialFromList(activity, onAdDismissed, onAdFailedToShow)
            return
        }

        // With no cached ad, a plain request only starts a load if none is running and shows
        // nothing now; a forced request loads and shows the result on success.
        if (forceShowAfterLoad || !isLoadingInterstitial) {
            loadInterstitialAd(activity, onFailedToLoad = {
                onAdFailedToShow?.invoke()
            }, onLoadSuccess = {
                if (forceShowAfterLoad) showInterstitialFromList(
                    activity,
                    onAdDismissed,
                    onAdFailedToShow
                )
            })
        }

    }

    private fun isInCappingTime(): Boolean {
        // The threshold comes from remote config in seconds and is scaled to milliseconds with
        // Long arithmetic.
        return (System.currentTimeMillis() - lastInterstitialShownTime) < (remoteConfigRepository.getInterstitialThresholdInSeconds() * 1000L)
    }

    private fun showInterstitialFromList(
        activity: Activity,
        onAdDismissed: (() -> Unit)? = null,
        onAdFailedToShow: (() -> Unit)? = null,
    ) {
        if (isShowingInterstitial) return
        // Stamped before the ad shows, so the capping window starts even if the ad then fails to
        // display.
        lastInterstitialShownTime = System.currentTimeMillis()

        // poll takes the head of the queue and returns null when it is empty.
        val inter = interstitialList.poll()

        if (inter != null) {
            isShowingInterstitial = true
            inter.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    Timber.i("onAdDismissedFullScreenContent")
                    isShowingInterstitial = false
                    lastInterstitialShownTime = System.currentTimeMillis()
                    onAdDismissed?.invoke()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    Timber.i("onAdFailedToShowFullScreenContent")
                    isShowingInterstitial = false
                    onAdFailedToShow?.invoke()
                }
            }
            inter.show(activity)
        }

        // Refills the queue with the application context, so the load does not keep a reference to
        // the activity.
        if (interstitialList.size < CACHED_INTERSTITIAL_NUMBER) loadInterstitialAd(activity.applicationContext)
    }

    fun loadInterstitialAd(
        context: Context,
        onFailedToLoad: (() -> Unit)? = null,
        onLoadSuccess: (() -> Unit)? = null,
    ) {
        if (preferences.isPremium) {
            onFailedToLoad?.invoke()
            return
        }
        // A full queue counts as a failed load for the caller's callback.
        if (interstitialList.size >= CACHED_INTERSTITIAL_NUMBER) {
            onFailedToLoad?.invoke()
            return
        }
        isLoadingInterstitial = true
        Timber.i("loadInterstitialAd")

        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            context,
            context.getString(R.string.admob_interstitial_id),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Timber.w("adError = ${adError.message}")
                    isLoadingInterstitial = false
                    onFailedToLoad?.invoke()
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Timber.i("onAdLoaded")
                    isLoadingInterstitial = false
                    // push adds at the head; with a target of one, poll in
                    // showInterstitialFromList takes this same ad.
                    interstitialList.push(interstitialAd)
                    onLoadSuccess?.invoke()
                }
            })
    }

    fun addAdaptiveBanner(
        activity: Activity,
        adContainer: ViewGroup,
        onAdLoadedCallback: ((AdView) -> Unit)? = null,
    ) {
        if (preferences.isPremium) return
        // Deferred to the container's message queue so sizing runs after pending layout, when the
        // container's dimensions are available.
        adContainer.post {
            val adSize = activity.getAdSize(adContainer)

            val layoutParams = adContainer.layoutParams
            // The container is resized to the banner height before the view is added, so the
            // layout reserves the space.
            layoutParams.height = adSize.getHeightInPixels(activity)
            adContainer.layoutParams = layoutParams

            val adView = AdView(activity)
            adView.adUnitId = activity.getString(R.string.admob_banner_id)
            adView.setAdSize(adSize)

            adContainer.addView(adView)
            val adRequest: AdRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)

            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    onAdLoadedCallback?.invoke(adView)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Timber.e("adError = ${loadAdError.message}")
                }
            }
        }
    }
}
