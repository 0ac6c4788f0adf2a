// Stand-in for Facebook Audience Network (not served): decides how the stand-in's loads end. Every load succeeds with a plain
// blank ad unless a test switched loads of a placement (or of every placement, "*") to fail with a code.
// A test-mode id "TYPE#placement" counts as its placement.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class LoadSwitch {
  private static final Map<String, Integer> failures = new HashMap<>();

  private LoadSwitch() {}

  public static synchronized void fail(String placementId, int code) {
    failures.put(placementId, code);
  }

  public static synchronized void reset() {
    failures.clear();
  }

  static synchronized AdError errorFor(String placementId) {
    String placement = placementId.substring(placementId.indexOf('#') + 1);
    Integer code = failures.get(placement);
    if (code == null) code = failures.get("*");
    if (code == null) return null;
    return code == AdError.NO_FILL.getErrorCode() ? AdError.NO_FILL : new AdError(code, "Load failed with code " + code);
  }

  static void post(Runnable r) {
    new Handler(Looper.getMainLooper()).post(r);
  }
}
