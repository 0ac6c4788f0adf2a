// Stand-in for Google Mobile Ads (not served): initialization callback.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
  void onInitializationComplete(InitializationStatus status);
}
