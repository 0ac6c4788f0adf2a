/*
 * Runs InterstitialSerialLoader over the ad profiles stored for one zone and checks the waterfall
 * order, the success and failure callbacks and the stats sent on show. LoadSwitch stubs decide
 * which ad unit ids fail to load, and the DFP switch is reset after each test so a failure rule
 * cannot leak into the next one. The listener counters record how often the loader reports
 * success, failure and close.
 */
package app.ads

import android.app.Activity
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.data_models.AdProfileList
import com.calldorado.ad.data_models.AdProfileModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadSwitch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InterstitialsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private var loaded = 0
    private var failed = 0
    private var closed = 0

    @After
    fun reset() = LoadSwitch.reset()

    private fun waterfall(vararg profiles: AdProfileModel): InterstitialSerialLoader {
        // The loader looks its profiles up by zone name, so they are stored under "zone" before it
        // is built.
        CalldoradoApplication.getInstance(app).hSr().hSr().put("zone", AdProfileList().apply { addAll(profiles) })
        return InterstitialSerialLoader(activity, "zone", object : StatusListener {
            override fun onFailed() {
                failed++
            }

            override fun onSuccess() {
                loaded++
            }
        })
    }

    private fun onClose(loader: InterstitialSerialLoader) = loader.setInterstitialListener(object : InterstitialListener {
        override fun onSuccess() {}
        override fun onFailed(errorCode: Int) {}
        override fun onClosed() {
            closed++
        }
    })

    @Test
    fun waterfallFallsThroughAFailingProfileToFacebookAndShows() {
        // Only the second profile's id is switched to fail; the first profile's id is expected to
        // fail on its own, so the waterfall passes both DFP profiles before reaching Facebook.
        LoadSwitch.fail("/6499/inter", AdRequest.ERROR_CODE_NO_FILL)
        val dfp = AdProfileModel("dfp", "/6499/inter", "zone")
        val facebook = AdProfileModel("facebook", "123_456", "zone")
        val loader = waterfall(AdProfileModel("dfp", "bad id", "zone"), dfp, facebook)
        loader.loadInterstitials()
        idle()
        assertEquals(1, loaded)
        assertEquals(0, failed)
        // Each profile records its outcome in result, either with a "Failed=" prefix or as
        // SUCCESS.
        assertTrue(dfp.result.startsWith("Failed="))
        assertEquals("SUCCESS", facebook.result)
        assertTrue(loader.interstitial is FacebookInterstitial)

        onClose(loader)
        assertTrue(loader.showInterstitial())
        idle()
        assertEquals(1, stat("ad_interstitial_displayed"))
        assertEquals(1, closed)
    }

    @Test
    fun waterfallReportsFailureWhenEveryProfileFails() {
        // The * pattern makes every DFP id fail; the Facebook switch is set the same way and reset
        // by hand, because the After method only resets the DFP one.
        LoadSwitch.fail("*", AdRequest.ERROR_CODE_NETWORK_ERROR)
        com.facebook.ads.LoadSwitch.fail("*", 1001)
        val loader = waterfall(AdProfileModel("dfp", "/6499/inter", "zone"), AdProfileModel("facebook", "123_456", "zone"))
        loader.loadInterstitials()
        idle()
        com.facebook.ads.LoadSwitch.reset()
        assertEquals(0, loaded)
        assertEquals(1, failed)
        // After total failure the interstitial is either absent or not ready.
        assertEquals(null, loader.interstitial?.takeIf { it.isReady })
    }

    @Test
    fun dfpInterstitialCountsItsImpressionOnlyOnceShown() {
        val loader = waterfall(AdProfileModel("dfp", "/6499/inter", "zone"))
        loader.loadInterstitials()
        // Advancing the clock 2 s lets the DFP load complete, and loading alone must not count an
        // impression.
        idle(2000)
        assertEquals(1, loaded)
        assertEquals(0, stat("ad_interstitial_impression"))

        LoadSwitch.showFor(5000)
        assertTrue(loader.showInterstitial())
        // 1.2 s after showing, the displayed and impression stats have each been sent once; a
        // further 5 s, matching showFor(5000), brings the closed stat.
        idle(1200)
        assertEquals(1, stat("ad_interstitial_displayed"))
        assertEquals(1, stat("ad_interstitial_impression"))
        idle(5000)
        assertEquals(1, stat("ad_interstitial_closed"))
    }
}
