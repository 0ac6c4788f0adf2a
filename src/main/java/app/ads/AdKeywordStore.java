package app.ads;

import android.content.Context;

/**
 * The keywords sent with ad requests, stored comma-separated in shared preferences. load (also
 * called init) reads them; getKeywords gives them, reading first if nothing was read yet.
 */
public class AdKeywordStore {
    private static final String PREFS = "cdo_ad_keywords";
    private static String keywords;
    private static boolean loaded;

    /**
     * Reads the preference again on each call and replaces the cached value; a missing key caches
     * null.
     */
    public static synchronized void load(Context context) {
        keywords = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("keywords", null);
        loaded = true;
    }

    public static void init(Context context) {
        load(context);
    }

    public static synchronized String getKeywords(Context context) {
        // The flag, not a null check, tells whether the value was read, so a stored null is not
        // read again on every call.
        if (!loaded) {
            load(context);
        }
        return keywords;
    }
}
