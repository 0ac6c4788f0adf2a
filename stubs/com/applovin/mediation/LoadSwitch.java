// Stand-in for AppLovin MAX (not served): decides how the stand-in's loads end. Every load succeeds with a plain
// blank ad unless a test switched loads of an ad unit (or of every unit, "*") to fail with a code.
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.nativeAds.MaxNativeAd;

import java.util.HashMap;
import java.util.Map;

public final class LoadSwitch {
  private static final Map<String, Integer> failures = new HashMap<>();

  private LoadSwitch() {}

  public static synchronized void fail(String adUnitId, int code) {
    failures.put(adUnitId, code);
  }

  public static synchronized void reset() {
    failures.clear();
  }

  /** The error a load of this unit ends with, or null when it succeeds. */
  public static synchronized MaxError errorFor(String adUnitId) {
    Integer code = failures.get(adUnitId);
    if (code == null) code = failures.get("*");
    if (code == null) return null;
    final int c = code;
    return new MaxError() {
      @Override public int getCode() { return c; }
      @Override public String getMessage() { return "Load failed with code " + c; }
    };
  }

  /** A plain blank ad of the unit and format, with the given native assets (or none). */
  public static MaxAd blankAd(String adUnitId, MaxAdFormat format, MaxNativeAd nativeAd) {
    return new MaxAd() {
      @Override public String getAdUnitId() { return adUnitId; }
      @Override public MaxAdFormat getFormat() { return format; }
      @Override public String getNetworkName() { return "AppLovin"; }
      @Override public MaxNativeAd getNativeAd() { return nativeAd; }
    };
  }

  /** Load results arrive later on the main thread, as from a network. */
  public static void post(Runnable r) {
    new Handler(Looper.getMainLooper()).post(r);
  }
}
