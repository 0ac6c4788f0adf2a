// Stand-in for the caller-ID SDK's device helper (com.calldorado.util.DeviceUtil).
package com.calldorado.util;

import android.app.Activity;

public class DeviceUtil {

    /** Height of the status bar in pixels, from the framework's dimension (0 if it has none). */
    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
