// Stand-in for AppLovin MAX (not served): the SDK instance: settings, mediation provider, and an initialization
// that completes on the main thread.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
  private static AppLovinSdk instance;

  private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
  private String mediationProvider;
  private volatile boolean initialized;

  public static synchronized AppLovinSdk getInstance(Context context) {
    if (instance == null) instance = new AppLovinSdk();
    return instance;
  }

  public static void initializeSdk(Context context, SdkInitializationListener listener) {
    AppLovinSdk sdk = getInstance(context);
    // Unlike the real SDK, which fetches its configuration remotely, this always succeeds on the
    // next main-thread turn, with an empty configuration.
    new Handler(Looper.getMainLooper()).post(() -> {
      sdk.initialized = true;
      if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration());
    });
  }

  public AppLovinSdkSettings getSettings() {
    return settings;
  }

  public boolean isInitialized() {
    return initialized;
  }

  public String getMediationProvider() {
    return mediationProvider;
  }

  public void setMediationProvider(String mediationProvider) {
    this.mediationProvider = mediationProvider;
  }

  public interface SdkInitializationListener {
    void onSdkInitialized(AppLovinSdkConfiguration configuration);
  }
}
