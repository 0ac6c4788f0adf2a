// Stand-in for the caller-ID SDK (not served): load and click counters of the ad loaders, kept in shared preferences:
// requests, successes and failures per provider with their summed load time, ad clicks, and clicks per
// provider. The SDK's other click counters (qHQ, AdClickTracker) count here.
package com.calldorado.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.calldorado.CalldoradoApplication;

public class AdLoadStats {
  public enum Provider {
    DFP
  }

  private static SharedPreferences prefs(Context context) {
    return context.getApplicationContext().getSharedPreferences("cdo_ad_load_stats", Context.MODE_PRIVATE);
  }

  private static synchronized void add(Context context, String key, long amount) {
    SharedPreferences p = prefs(context);
    p.edit().putLong(key, p.getLong(key, 0) + amount).commit();
  }

  public static long get(Context context, String key) {
    return prefs(context).getLong(key, 0);
  }

  public static void recordClick(CalldoradoApplication app) {
    add(app.getContext(), "clicks", 1);
  }

  public static void recordProviderClick(Context context, String provider) {
    add(context, "clicks_" + provider, 1);
  }

  public static void recordRequest(Context context, Provider provider) {
    add(context, "requests_" + provider, 1);
  }

  public static void recordSuccess(Context context, Provider provider, long tookMs) {
    add(context, "successes_" + provider, 1);
    add(context, "success_ms_" + provider, tookMs);
  }

  public static void recordFailure(Context context, Provider provider, long tookMs) {
    add(context, "failures_" + provider, 1);
    add(context, "failure_ms_" + provider, tookMs);
  }
}
