/*
 * Robolectric tests for the ad code in app.ads: banner loading and how its errors are sorted, the
 * extras of the ad request, the limit overlay, the visibility tracker, and the stat events of
 * DfpAdListener and DfpAdLoader. Outcomes are checked through the stat counts, the loader's status
 * and the broadcast intents. Failures are forced per ad unit with LoadSwitch.fail, and reset runs
 * after every test so a forced failure never carries over into the next one.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.calldorado.CalldoradoApplication
import com.calldorado.configs.Configs
import com.calldorado.ad.AdResult
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.stats.StatsReceiver
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.LoadSwitch
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdLoadersTest {
    /**
     * The ad unit id shared by every profile here, and the key that LoadSwitch.fail uses.
     */
    private val unit = "/6499/banner"

    @After
    fun reset() = LoadSwitch.reset()

    /**
     * Each call builds a new loader, so loads in the same test do not share state.
     */
    private fun banner() = BiddingBannerAdLoader(app, AdProfileModel("dfp", unit, "aftercall"))

    @Test
    fun bannerLoadsIntoItsContainer() {
        val loader = banner()
        loader.load(app)
        idle()
        // A successful load adds exactly one child to the AdView container and counts one
        // ad_loaded.
        assertEquals(1, (loader.getAdContainer() as AdView).childCount)
        assertTrue(loader.qHQ().isLoaded)
        assertEquals(1, stat("ad_loaded"))
    }

    @Test
    fun noFillIsReportedAsNoFillAndOtherErrorsAsGeneric() {
        LoadSwitch.fail(unit, AdRequest.ERROR_CODE_NO_FILL)
        val noFill = banner()
        noFill.load(app)
        idle()
        assertEquals(AdResult.Status.ERROR_NO_FILL, noFill.status)
        assertNotNull(noFill.qHQ().failure)
        assertEquals(0, stat("waterfall_nofill_error"))

        LoadSwitch.fail(unit, AdRequest.ERROR_CODE_NETWORK_ERROR)
        val failed = banner()
        failed.load(app)
        idle()
        assertEquals(AdResult.Status.ERROR_GENERIC, failed.status)
        assertEquals(1, stat("waterfall_nofill_error"))
        assertEquals(2, stat("ad_failed"))
    }

    @Test
    fun npaExtraSurvivesTheTargetingBundle() {
        // commit writes the flag before the request is built, so the builder reads it.
        app.getSharedPreferences(Configs.PREFS, 0).edit().putBoolean(Configs.Privacy.NPA_REQUIRED, true).commit()
        // The list alternates keys and values; the expected "30+40" below shows that spaces in a
        // value become + in the extras.
        CalldoradoApplication.getInstance(app).TLj().keyValuePairs.addAll(listOf("age", "30 40"))
        val builder = AdRequestBuilder.createRequestBuilder(app, AdProfileModel("dfp", unit, "z"), 0)
        val extras = (builder as AdManagerAdRequest.Builder).build().getNetworkExtrasBundle(AdMobAdapter::class.java)
        // The npa flag and the targeting pair end up in the same AdMob extras bundle without
        // either one replacing the other.
        assertEquals("1", extras.getString("npa"))
        assertEquals("30+40", extras.getString("age"))
    }

    @Test
    fun limitOverlaySwallowsTaps() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = RelativeLayout(activity)
        var adClicks = 0
        // A full-size view that counts its clicks, lying under the overlay.
        layout.addView(View(activity).apply { setOnClickListener { adClicks++ } }, RelativeLayout.LayoutParams(-1, -1))
        activity.setContentView(layout)
        idle()
        addLimitOverlay(activity, layout)
        idle(30)
        // The overlay is added as a second child on top of the clickable view.
        assertEquals(2, layout.childCount)
        assertEquals(1, stat("ad_limit_overlay_show"))

        val now = SystemClock.uptimeMillis()
        // A tap at (10, 10), with down and up 50 ms apart; the overlay takes it, so the view below
        // counts no click and the overlay click is counted once.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        idle()
        assertEquals(0, adClicks)
        assertEquals(1, stat("ad_limit_overlay_click"))
    }

    @Test
    fun visibilityTrackerReportsSeenOnceAfterTheSeenTimeOnTheMainThreadAndNotForAMostlyClippedView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val frame = FrameLayout(activity)
        activity.setContentView(frame)
        val seen = IntArray(2)
        val views = List(2) { i ->
            View(activity).also {
                VisibilityTracker(object : VisibilityTracker.VisibilityListener {
                    override fun onSeen() {
                        // Only calls on the main looper are counted, so a call from another thread
                        // would fail the final check.
                        if (Looper.myLooper() == Looper.getMainLooper()) seen[i]++
                    }
                }, 200).attach(it)
            }
        }
        views[1].translationY = -150f // only its bottom quarter is on screen
        views.forEach { frame.addView(it, FrameLayout.LayoutParams(-1, 200)) }
        idle(60)
        // Nothing is reported after the short first idle; after the longer one, view 0 reports
        // exactly once and the mostly clipped view 1 never does.
        assertEquals(0, seen[0])
        idle(500)
        assertArrayEquals(intArrayOf(1, 0), seen)
    }

    @Test
    fun dfpListenerReportsForALoaderWithoutProfile() {
        // Each callback is called once; the impression call has no event checked, and the other
        // five each count exactly one event.
        val listener = DfpAdListener(app, object : com.calldorado.ad.hSr(app, null) {})
        listener.onAdLoaded()
        listener.onAdClosed()
        listener.onAdImpression()
        listener.onAdClicked()
        listener.onAdFailedToLoad(LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR, "x", "x", null, null))
        // The event name is the assertion message, so a failure shows which event was off.
        listOf("ad_loaded", "ad_closed", "ad_click", "waterfall_nofill_error", "ad_failed").forEach { assertEquals(it, 1, stat(it)) }
    }

    @Test
    fun eachDfpLoaderReportsUnderItsOwnPlacement() {
        // Fill is not allowed, which the test expects to end in an ad_failed broadcast when loadAd
        // runs.
        fun loader(placement: String) = object : DfpAdLoader(app, AdProfileModel("dfp", unit, "z").apply { setFillAllowed(false) }, placement) {
            override fun releaseAd() {}
            override fun fetchAd(context: Context) {}
        }
        val first = loader("first")
        // The second loader is created but never loaded, so the check shows that the broadcast
        // carries the placement of the loader that ran, not of the one created last.
        loader("second")
        first.loadAd(app)
        // single fails unless exactly one ad_failed broadcast was sent.
        val failed = shadowOf(app).broadcastIntents.single { it.getStringExtra(StatsReceiver.EXTRA_EVENT) == "ad_failed" }
        assertEquals("first", failed.getStringExtra("provider"))
    }
}
