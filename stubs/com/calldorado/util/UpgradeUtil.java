// Stand-in for the caller-ID SDK's config request (com.calldorado.util.UpgradeUtil). The SDK's
// server is not part of this project: a request is queued in the preferences file
// "cdo_config_requests" (count and last tag) for the SDK's network part to send.
package com.calldorado.util;

import android.content.Context;
import android.content.SharedPreferences;

public class UpgradeUtil {

    public static final String PREFS = "cdo_config_requests";

    public static void configRequest(Context context, String tag) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putInt("count", prefs.getInt("count", 0) + 1).putString("lastTag", tag).apply();
    }
}
