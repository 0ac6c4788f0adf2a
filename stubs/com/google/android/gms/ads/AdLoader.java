// Stand-in for Google Mobile Ads (not served): the native ad loader. loadAd answers later on the main thread: a plain
// blank NativeAd to the native listener, then onAdLoaded and onAdImpression to the ad listener; or
// onAdFailedToLoad when a test switched the unit to fail (LoadSwitch).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
  private final Context context;
  private final String adUnitId;
  private final NativeAd.OnNativeAdLoadedListener nativeListener;
  private final AdListener adListener;
  private boolean loading;

  private AdLoader(Builder builder) {
    this.context = builder.context;
    this.adUnitId = builder.adUnitId;
    this.nativeListener = builder.nativeListener;
    this.adListener = builder.adListener;
  }

  public boolean isLoading() {
    return loading;
  }

  public void loadAd(AdRequest request) {
    loading = true;
    LoadSwitch.post(() -> {
      loading = false;
      LoadAdError error = LoadSwitch.errorFor(adUnitId);
      if (error != null) {
        if (adListener != null) adListener.onAdFailedToLoad(error);
        return;
      }
      if (nativeListener != null) {
        nativeListener.onNativeAdLoaded(new NativeAd(new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter")));
      }
      if (adListener != null) {
        adListener.onAdLoaded();
        // This is reported right after the load, while Google Mobile Ads reports an impression
        // only once the ad is shown.
        adListener.onAdImpression();
      }
    });
  }

  public static class Builder {
    final Context context;
    final String adUnitId;
    NativeAd.OnNativeAdLoadedListener nativeListener;
    AdListener adListener;

    public Builder(Context context, String adUnitId) {
      this.context = context;
      this.adUnitId = adUnitId;
    }

    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
      this.nativeListener = listener;
      return this;
    }

    public Builder withAdListener(AdListener listener) {
      this.adListener = listener;
      return this;
    }

    /**
     * The options are ignored.
     */
    public Builder withNativeAdOptions(NativeAdOptions options) {
      return this;
    }

    public Builder withNativeAdOptions(com.google.android.gms.ads.formats.NativeAdOptions options) {
      return this;
    }

    public AdLoader build() {
      return new AdLoader(this);
    }
  }
}
