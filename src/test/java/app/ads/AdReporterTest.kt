/*
 * Checks that an ad report is posted as JSON to the server URL stored in the ApiInterceptor
 * preferences, and that a refused post stays in local storage until a later resend succeeds. The
 * MockWebServer queue answers the first POST with status 500 and the second with an empty JSON
 * body, so the queue order drives the two phases.
 */
package app.ads

import com.calldorado.network.db.CustomReportingUtils
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdReporterTest {
    @Test
    fun reportsArePostedToTheSetServerAndKeptUntilItAccepts() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setBody("{}"))
        server.start()
        try {
            // The report endpoint is read from this preference, so it is written, and committed
            // synchronously, before addReport runs.
            app.getSharedPreferences(ApiInterceptor.PREFS, 0).edit()
                .putString(ApiInterceptor.SERVER_URL, server.url("/").toString()).commit()

            AdReporter.addReport(app, CustomAdReporting("dfp", "ad_click", "/6499/banner"))
            val refused = server.takeRequest(5, TimeUnit.SECONDS)!!
            assertEquals("POST", refused.method)
            assertEquals("/reports", refused.path)
            assertTrue(refused.body.readUtf8().contains("\"event\":\"ad_click\""))
            // The post runs on another thread, so the test polls until the refused report shows up
            // in storage.
            waitFor { CustomReportingUtils.getReports(app).size == 1 }

            AdReporter.sendStoredReports(app)
            assertTrue(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8().contains("ad_click"))
            // Both the pending list and the in-dispatch list must be empty, so the accepted report
            // was removed rather than left marked as being sent.
            waitFor { CustomReportingUtils.getReports(app).isEmpty() && CustomReportingUtils.getReports(app, DispatchState.IN_DISPATCH).isEmpty() }
        } finally {
            server.shutdown()
        }
    }
}
