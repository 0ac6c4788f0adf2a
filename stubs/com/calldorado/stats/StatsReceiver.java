// Stand-in for the caller-ID SDK's statistics entry point (com.calldorado.stats.StatsReceiver):
// each stat is sent as a broadcast inside the app's package (action ACTION_STAT, extra
// EXTRA_EVENT plus the stat's details), for the SDK's statistics part to collect.
package com.calldorado.stats;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calldorado.ad.data_models.AdProfileModel;

public class StatsReceiver {

    public static final String ACTION_STAT = "com.calldorado.stats.STAT";
    public static final String EXTRA_EVENT = "event";

    /** Sends one stat event with its details. */
    static void send(Context context, String event, Bundle details) {
        Intent intent = new Intent(ACTION_STAT);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_EVENT, event);
        if (details != null) {
            intent.putExtras(details);
        }
        context.sendBroadcast(intent);
    }

    /** A stat counted without an impression. */
    public static void broadCastNoShow(Context context, String event) {
        send(context, event, null);
    }

    /** An event of an ad waterfall, with the profile's zone. */
    public static void broadCastWaterfallEventProvider(Context context, AdProfileModel profile, String event, String zone) {
        Bundle details = new Bundle();
        details.putString("zone", zone);
        send(context, event, details);
    }

    /** An ad callback event (loaded, clicked, shown, ...) of a provider's ad unit. */
    public static void broadCastAdCallbackEventProvider(Context context, AdProfileModel profile, String event,
                                                        String provider, String adUnit, String zone) {
        Bundle details = new Bundle();
        details.putString("provider", provider);
        details.putString("adUnit", adUnit);
        details.putString("zone", zone);
        send(context, event, details);
    }

    /** A click on an action of the call window or the after-call screen. */
    public static void broadCastWicClickEvent(Context context, String event) {
        Bundle details = new Bundle();
        details.putString("source", "wic");
        send(context, event, details);
    }
}
