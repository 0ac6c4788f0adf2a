// Stand-in for Facebook Audience Network (not served): the interstitial listener, adding displayed and dismissed.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
  void onInterstitialDisplayed(Ad ad);

  void onInterstitialDismissed(Ad ad);
}
