// Stand-in for Facebook Audience Network (not served): SDK initialization, which completes at once with success.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
  private static boolean initialized;

  public static boolean isInitialized(Context context) {
    return initialized;
  }

  public static InitSettingsBuilder buildInitSettings(Context context) {
    return new InitSettingsBuilder();
  }

  public static class InitSettingsBuilder {
    private InitListener listener;

    public InitSettingsBuilder withInitListener(InitListener listener) {
      this.listener = listener;
      return this;
    }

    public void initialize() {
      initialized = true;
      // Calls the listener synchronously and always with success; the real SDK reports
      // initialization later and can report a failure.
      if (listener != null) listener.onInitialized(new InitResult(true, "Initialized"));
    }
  }

  public interface InitListener {
    void onInitialized(InitResult result);
  }

  public static class InitResult {
    private final boolean success;
    private final String message;

    InitResult(boolean success, String message) {
      this.success = success;
      this.message = message;
    }

    public boolean isSuccess() {
      return success;
    }

    public String getMessage() {
      return message;
    }

    @Override
    public String toString() {
      return "InitResult{success=" + success + ", message=" + message + "}";
    }
  }
}
