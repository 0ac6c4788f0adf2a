// Stand-in for the caller-ID SDK's host-app XML settings (com.calldorado.util.xml.XMLAttributes):
// read from the host manifest's application meta-data.
package com.calldorado.util.xml;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class XMLAttributes {

    /** Manifest meta-data key: show the host app's logo in the SDK's header. */
    public static final String USE_LOGO = "com.calldorado.uselogo";

    private static XMLAttributes instance;
    private final Context context;

    private XMLAttributes(Context context) {
        this.context = context;
    }

    public static synchronized XMLAttributes getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new XMLAttributes(app);
        }
        return instance;
    }

    public boolean isUseLogo() {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null && info.metaData.getBoolean(USE_LOGO, false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
