// Stand-in for AppLovin MAX (not served): the native ad loader. loadAd answers later on the main thread with a
// plain blank ad (no prebuilt view), or onNativeAdLoadFailed when a test switched the unit to fail.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.LoadSwitch;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;

import java.util.HashSet;
import java.util.Set;

public class MaxNativeAdLoader {
  private final String adUnitId;
  private final Set<MaxAd> liveAds = new HashSet<>();
  private MaxNativeAdListener listener;

  public MaxNativeAdLoader(String adUnitId, Context context) {
    this.adUnitId = adUnitId;
  }

  public void setNativeAdListener(MaxNativeAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    LoadSwitch.post(() -> {
      if (listener == null) return;
      MaxError error = LoadSwitch.errorFor(adUnitId);
      if (error != null) {
        listener.onNativeAdLoadFailed(adUnitId, error);
        return;
      }
      MaxAd ad = LoadSwitch.blankAd(adUnitId, MaxAdFormat.NATIVE, new MaxNativeAd());
      liveAds.add(ad);
      listener.onNativeAdLoaded(null, ad);
    });
  }

  public boolean render(MaxNativeAdView view, MaxAd ad) {
    if (view == null || ad == null || ad.getNativeAd() == null || !liveAds.contains(ad)) return false;
    view.bind(ad.getNativeAd());
    return true;
  }

  public void destroy(MaxAd ad) {
    liveAds.remove(ad);
  }
}
