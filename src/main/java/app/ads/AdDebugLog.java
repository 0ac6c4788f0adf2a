package app.ads;

import android.content.Context;

/**
 * Debug log of the ad loaders: which loader, in which callback, what happened. DebugLogger is the
 * same log under another name.
 */
public class AdDebugLog {
    /**
     * The context is not used; the line reads "method: message" under the given tag.
     */
    public static void log(Context context, String tag, String method, String message) {
        Logger.debug(tag, method + ": " + message);
    }

    /**
     * Same format as log, at error level.
     */
    public static void logError(Context context, String tag, String method, String message) {
        Logger.error(tag, method + ": " + message);
    }
}
