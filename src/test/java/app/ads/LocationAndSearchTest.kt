/*
 * Covers two flows: LocationFetcher handing the last known GPS fix to its callback, and
 * SearchResultHandler turning search outcomes into listener calls, a caller ID screen launch and
 * an SDK event broadcast. The location test waits on a latch because the callback may arrive on
 * another thread. The search test records listener events in order and checks which outcomes start
 * an activity.
 */
package app.ads

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.telephony.TelephonyManager
import com.calldorado.CalldoradoApplication
import com.calldorado.search.manual_search.CDOSearchProcessListener
import com.calldorado.ui.aftercall.CallerIdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationAndSearchTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun fetchLocationGivesTheLastKnownFix() {
        // Both location permissions, an enabled GPS provider and a stored last fix are set up, so
        // fetchLocation2 has a fix to return.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 59.91; longitude = 10.75; accuracy = 5f }
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setSimCountryIso("no")
        val done = CountDownLatch(1)
        var got: Location? = null
        var address: Address? = null
        LocationFetcher().fetchLocation2(app) { a, l -> address = a; got = l; done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(59.91, got!!.latitude, 1e-6)
        // The fix is delivered while the address comes back null, and the test accepts that.
        assertNull(address)
    }

    @Test
    fun searchResultsReachTheListenerAndOpenTheCallerIdScreen() {
        val events = mutableListOf<String>()
        val handler = SearchResultHandler.getInstance(app)
        handler.setListener(object : CDOSearchProcessListener {
            override fun onSearchSent() { events += "sent" }
            override fun onSearchSuccess(isCallerId: Boolean) { events += "success $isCallerId" }
            override fun onSearchFailed(errorType: String) { events += "failed $errorType" }
        })
        // The number set here is the one passed to the caller ID screen as its searchNumber extra.
        handler.setSearchNumber("+4722000000")
        handler.notifySearchSent()
        val configs = CalldoradoApplication.getInstance(app).configs
        // F1g().qHQ(true) runs before the success, and once the success is handled isBypassing on
        // the same object must read false.
        configs.F1g().qHQ(true)
        handler.handleSearchSuccess(true)
        assertFalse(configs.F1g().isBypassing)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CallerIdActivity::class.java.name, started.component!!.className)
        assertEquals("+4722000000", started.getStringExtra("searchNumber"))
        // A network error starts no screen; after setScreenState(1) a no-result failure starts
        // none either, yet both failures still reach the listener.
        handler.handleSearchFailure("ERROR_NETWORK")
        assertNull(shadowOf(app).nextStartedActivity)
        CalldoradoApplication.getInstance(app).callInfo.setScreenState(1)
        handler.handleSearchFailure("ERROR_SERVER_NO_RESULT")
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(listOf("sent", "success true", "failed ERROR_NETWORK", "failed ERROR_SERVER_NO_RESULT"), events)
        // The last broadcast sent must carry the SDK event action.
        assertEquals(CalldoradoApplication.ACTION_SDK_EVENT, shadowOf(app).broadcastIntents.last().action)
    }
}
