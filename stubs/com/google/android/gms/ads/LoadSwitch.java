// Stand-in for Google Mobile Ads (not served): decides how the stand-in's loads end. Every load succeeds with a
// plain blank ad unless a test switched loads of an ad unit (or of every unit, "*") to fail with a code.
// A shown full-screen ad is dismissed right away, or after the time a test set with showFor.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class LoadSwitch {
  private static final Map<String, Integer> failures = new HashMap<>();
  private static long displayMillis;

  private LoadSwitch() {}

  /** Loads of this ad unit ("*" for every unit) fail with the code until reset. */
  public static synchronized void fail(String adUnitId, int code) {
    failures.put(adUnitId, code);
  }

  /** Shown full-screen ads stay on screen this long before they are dismissed. */
  public static synchronized void showFor(long millis) {
    displayMillis = millis;
  }

  public static synchronized void reset() {
    failures.clear();
    displayMillis = 0;
  }

  /** The code a load of this unit fails with, or null when it succeeds. */
  public static synchronized Integer failureFor(String adUnitId) {
    Integer code = failures.get(adUnitId);
    return code != null ? code : failures.get("*");
  }

  public static LoadAdError errorFor(String adUnitId) {
    Integer code = failureFor(adUnitId);
    return code == null ? null : new LoadAdError(code, "Load failed with code " + code, "stand-in", null, null);
  }

  /** Load results arrive later on the main thread, as from a network. */
  public static void post(Runnable r) {
    new Handler(Looper.getMainLooper()).post(r);
  }

  /** Dismisses a shown full-screen ad after the display time. */
  public static synchronized void postDismiss(Runnable r) {
    new Handler(Looper.getMainLooper()).postDelayed(r, displayMillis);
  }
}
