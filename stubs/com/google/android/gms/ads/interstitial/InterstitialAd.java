// Stand-in for Google Mobile Ads (not served): a full-screen ad. load answers later on the main thread with a plain
// blank ad, or fails when a test switched the unit to fail (LoadSwitch). show reports shown (and an
// impression) at once and dismissed on the main thread afterwards (LoadSwitch.showFor); an ad shows once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.LoadSwitch;

public class InterstitialAd {
  private final String adUnitId;
  private FullScreenContentCallback fullScreenContentCallback;
  private boolean shown;

  private InterstitialAd(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  /**
   * This runs from any thread with no null checks, while Google Mobile Ads needs the main thread
   * and rejects nulls.
   */
  public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
    LoadSwitch.post(() -> {
      LoadAdError error = LoadSwitch.errorFor(adUnitId);
      if (error != null) callback.onAdFailedToLoad(error);
      else callback.onAdLoaded(new InterstitialAd(adUnitId));
    });
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public FullScreenContentCallback getFullScreenContentCallback() {
    return fullScreenContentCallback;
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.fullScreenContentCallback = callback;
  }

  public void show(Activity activity) {
    final FullScreenContentCallback callback = fullScreenContentCallback;
    if (shown) {
      if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(3, "The ad has already been shown.", "stand-in"));
      return;
    }
    shown = true;
    if (callback == null) return;
    callback.onAdShowedFullScreenContent();
    callback.onAdImpression();
    LoadSwitch.postDismiss(callback::onAdDismissedFullScreenContent);
  }
}
