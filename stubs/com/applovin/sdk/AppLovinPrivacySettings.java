// Stand-in for AppLovin MAX (not served): the privacy flags, kept in the app's shared preferences.
package com.applovin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class AppLovinPrivacySettings {
  private static SharedPreferences prefs(Context context) {
    return context.getApplicationContext().getSharedPreferences("applovin_privacy", Context.MODE_PRIVATE);
  }

  public static void setHasUserConsent(boolean consent, Context context) {
    prefs(context).edit().putBoolean("has_user_consent", consent).apply();
  }

  public static boolean hasUserConsent(Context context) {
    return prefs(context).getBoolean("has_user_consent", false);
  }

  public static void setDoNotSell(boolean doNotSell, Context context) {
    prefs(context).edit().putBoolean("do_not_sell", doNotSell).apply();
  }

  public static boolean isDoNotSell(Context context) {
    return prefs(context).getBoolean("do_not_sell", false);
  }

  public static void setIsAgeRestrictedUser(boolean restricted, Context context) {
    prefs(context).edit().putBoolean("age_restricted", restricted).apply();
  }

  public static boolean isAgeRestrictedUser(Context context) {
    return prefs(context).getBoolean("age_restricted", false);
  }
}
