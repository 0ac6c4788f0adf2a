/*
 * Loads native and MREC ads through the DFP, bidding and AppLovin loaders against stubbed SDKs and
 * checks where the ad view lands, how it is laid out and how a failure is reported. The Google and
 * AppLovin load switches are reset after every test. DFP loads finish on the main looper, so
 * idle() is enough for them. AppLovin loads pass through background threads, so pumpUntil idles
 * the looper between real-time polls.
 */
package app.ads

import android.view.Gravity
import android.widget.TextView
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.calldorado.ad.AdResult
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.android.R
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NativeAdsTest {
    @After
    fun reset() {
        com.google.android.gms.ads.LoadSwitch.reset()
        com.applovin.mediation.LoadSwitch.reset()
    }

    /** Runs the main looper until the condition holds, for loads that pass through background threads. */
    private fun pumpUntil(condition: () -> Boolean) = waitFor {
        idle()
        condition()
    }

    @Test
    fun dfpNativeAdLoadsIntoItsCardAndIsReleasedOnDestroy() {
        val loader = DfpNativeLoader(app, AdProfileModel("dfp", "/6499/native", "aftercall").apply { setAdSize("300:200") })
        loader.loadAd(app)
        idle()
        assertTrue(loader.isAdLoaded)
        assertTrue(loader.qHQ().isLoaded)
        val card = loader.getAdContainer() as NativeAdView
        assertNotNull(card.nativeAd)
        // The profile size "300:200" gives a card 200 dp high, converted with the screen density;
        // at density 2 that is 400 px.
        assertEquals(Math.round(200 * app.resources.displayMetrics.density), card.layoutParams.height)
        // Only the horizontal bits of the headline's gravity are compared, so any vertical bits do
        // not matter.
        assertEquals(Gravity.CENTER_HORIZONTAL, (card.headlineView as TextView).gravity and Gravity.HORIZONTAL_GRAVITY_MASK)
        assertEquals(card.nativeAd.callToAction, (card.callToActionView as TextView).text.toString())
        assertEquals(1, stat("ad_loaded"))

        // destroy clears the loaded flag, and the same loader can load again afterwards.
        loader.destroy()
        assertFalse(loader.isAdLoaded)
        loader.loadAd(app)
        idle()
        assertTrue(loader.isAdLoaded)
    }

    @Test
    fun dfpForcedNoFillReachesTheListener() {
        // When fill is not allowed, the loader fails at once, without any idling, with the forced
        // no-fill message and the generic error status.
        val loader = DfpNativeLoader(app, AdProfileModel("dfp", "/6499/native", "aftercall").apply { setFillAllowed(false) })
        loader.loadAd(app)
        assertEquals("ERROR_CODE_FORCED_NO_FILL", loader.qHQ().failure)
        assertEquals(AdResult.Status.ERROR_GENERIC, loader.status)
    }

    @Test
    fun biddingNativeAdLandsInItsContainer() {
        val loader = BiddingNativeAdLoader(app, AdProfileModel("dfp", "/6499/native", "aftercall"))
        loader.load(app)
        idle()
        val adView = loader.getAdContainer().getChildAt(0) as NativeAdView
        assertNotNull(adView.nativeAd)
        assertNotNull(adView.callToActionView)
        assertTrue(loader.qHQ().isLoaded)
    }

    @Test
    fun applovinNativeAdPicksItsTemplateFromTheImageRatio() {
        val loader = ApplovinNativeAd(app, AdProfileModel("applovin", "max-native", "aftercall"))
        loader.requestAd(app)
        pumpUntil { loader.isAdShown() }
        val adView = loader.getAdContainerView().getChildAt(0) as MaxNativeAdView
        // The blank ad's 1200x628 image is wider than 1.4, so the default 1.91 template is used.
        assertEquals(R.layout.cdo_applovin_native_custom_ad_view_1_91, adView.binder.layoutResourceId)
        assertTrue(loader.qHQ().isLoaded)

        // setFillAllowed(null) is also expected to force a no fill, reported as "Force no fill".
        val noFill = ApplovinNativeAd(app, AdProfileModel("applovin", "max-native", "aftercall").apply { setFillAllowed(null) })
        noFill.requestAd(app)
        pumpUntil { noFill.qHQ().failure != null }
        assertEquals("Force no fill", noFill.qHQ().failure)
    }

    @Test
    fun adNetworksAreInitializedInTheBackground() {
        launchInit(app)
        // Initialisation runs off the calling thread, so the test polls until the Audience Network
        // reports itself initialised.
        waitFor { com.facebook.ads.AudienceNetworkAds.isInitialized(app) }
    }

    @Test
    fun applovinMrecLoadsOrReportsItsFailure() {
        val loader = ApplovinMrecLoader(app, AdProfileModel("applovin", "max-mrec", "aftercall"))
        loader.load(app)
        pumpUntil { loader.qHQ().isLoaded }
        assertTrue(loader.getAdContainer() is MaxAdView)
        // Loading an MREC also writes this AppLovin extra parameter, which turns off auto retry
        // for the MREC format.
        assertEquals("MREC", AppLovinSdk.getInstance(app).settings.extraParameters["disable_auto_retry_ad_formats"])
        assertFalse(AppLovinPrivacySettings.hasUserConsent(app)) // the user gave no consent

        com.applovin.mediation.LoadSwitch.fail("max-mrec", 204)
        val failing = ApplovinMrecLoader(app, AdProfileModel("applovin", "max-mrec", "aftercall"))
        failing.load(app)
        // A short real-time pause lets background work run while the main looper stays paused, so
        // no ad view may exist yet.
        Thread.sleep(100)
        assertFalse(failing.hasAdView()) // the ad view is built on the main thread only
        pumpUntil { failing.qHQ().failure != null }
        assertEquals("Load failed with code 204", failing.qHQ().failure)
    }
}
