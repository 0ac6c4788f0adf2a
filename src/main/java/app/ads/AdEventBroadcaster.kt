package app.ads

import android.content.Context

/**
 * The ad-event broadcast of AdRequestUtilsKt under the name the AppLovin native loader calls.
 */
object AdEventBroadcaster {
    fun sendAdEventBroadcast(context: Context, adEvent: String) {
        // Fully qualified so the call reaches the top-level function; unqualified it would call
        // this method again.
        app.ads.sendAdEventBroadcast(context, adEvent)
    }
}
