// Stand-in for Google Mobile Ads (not served): the SDK entry point; initialization completes at once, and the request
// configuration set here is kept for the requests.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
  private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
  private static boolean initialized;

  public static void initialize(Context context) {
    initialize(context, null);
  }

  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    initialized = true;
    if (listener != null) listener.onInitializationComplete(new InitializationStatus(initialized));
  }

  /**
   * Null is accepted here, while Google Mobile Ads rejects it.
   */
  public static void setRequestConfiguration(RequestConfiguration configuration) {
    requestConfiguration = configuration;
  }

  public static RequestConfiguration getRequestConfiguration() {
    return requestConfiguration;
  }
}
