// Stand-in for Google Mobile Ads (not served): a banner view. loadAd answers later on the main thread: a plain blank
// ad (an empty child view) with onAdLoaded and onAdImpression, or onAdFailedToLoad when a test switched
// the unit to fail (LoadSwitch).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
  private String adUnitId;
  private AdSize adSize;
  private AdListener adListener;
  private ResponseInfo responseInfo;
  private boolean destroyed;

  public AdView(Context context) {
    super(context);
  }

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public AdSize getAdSize() {
    return adSize;
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  public AdListener getAdListener() {
    return adListener;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public ResponseInfo getResponseInfo() {
    return responseInfo;
  }

  public void loadAd(AdRequest request) {
    // There is no check that the size and unit id are set, while Google Mobile Ads throws
    // IllegalStateException.
    final String unit = adUnitId;
    LoadSwitch.post(() -> {
      if (destroyed) return;
      LoadAdError error = LoadSwitch.errorFor(unit);
      if (error != null) {
        if (adListener != null) adListener.onAdFailedToLoad(error);
        return;
      }
      responseInfo = new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
      removeAllViews();
      addView(new View(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
      if (adListener != null) {
        adListener.onAdLoaded();
        adListener.onAdImpression();
      }
    });
  }

  public void destroy() {
    destroyed = true;
    removeAllViews();
  }
}
