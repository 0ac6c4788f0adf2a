// Stand-in for AppLovin MAX (not served): a banner / MREC view. loadAd answers later on the main thread with a
// plain blank ad (onAdLoaded, onAdDisplayed), or onAdLoadFailed when a test switched the unit to fail.
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.LoadSwitch;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
  private final String adUnitId;
  private final MaxAdFormat format;
  private MaxAdViewAdListener listener;
  private boolean destroyed;

  public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
    super(context);
    this.adUnitId = adUnitId;
    this.format = format;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setListener(MaxAdViewAdListener listener) {
    this.listener = listener;
  }

  /**
   * One answer and no refresh; the MAX banner view refreshes itself by default.
   */
  public void loadAd() {
    LoadSwitch.post(() -> {
      if (destroyed || listener == null) return;
      MaxError error = LoadSwitch.errorFor(adUnitId);
      if (error != null) {
        listener.onAdLoadFailed(adUnitId, error);
        return;
      }
      removeAllViews();
      addView(new View(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
      MaxAd ad = LoadSwitch.blankAd(adUnitId, format, null);
      listener.onAdLoaded(ad);
      listener.onAdDisplayed(ad);
    });
  }

  public void destroy() {
    destroyed = true;
    removeAllViews();
  }
}
