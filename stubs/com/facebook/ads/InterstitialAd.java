// Stand-in for Facebook Audience Network (not served): a full-screen ad. loadAd answers later on the main thread with a plain
// blank ad, or onError when a test switched the placement to fail (LoadSwitch). show reports displayed
// and an impression at once and dismissed on the main thread afterwards; an ad shows once.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
  private final String placementId;
  private boolean loaded;
  private boolean shown;
  private boolean destroyed;
  private InterstitialAdListener listener;

  public InterstitialAd(Context context, String placementId) {
    this.placementId = placementId;
  }

  @Override
  public String getPlacementId() {
    return placementId;
  }

  public InterstitialLoadConfigBuilder buildLoadAdConfig() {
    return new InterstitialLoadConfigBuilder();
  }

  public void loadAd(InterstitialLoadAdConfig config) {
    listener = config.listener;
    LoadSwitch.post(() -> {
      if (destroyed) return;
      AdError error = LoadSwitch.errorFor(placementId);
      if (error != null) {
        if (listener != null) listener.onError(this, error);
        return;
      }
      loaded = true;
      if (listener != null) listener.onAdLoaded(this);
    });
  }

  public boolean isAdLoaded() {
    return loaded;
  }

  @Override
  public boolean isAdInvalidated() {
    // Only destroy or show make the ad invalid here, while an Audience Network ad also becomes
    // invalid once it has been loaded for a while.
    return destroyed || shown;
  }

  public boolean show() {
    if (!loaded || shown || destroyed) return false;
    shown = true;
    if (listener != null) {
      listener.onInterstitialDisplayed(this);
      listener.onLoggingImpression(this);
      LoadSwitch.post(() -> listener.onInterstitialDismissed(this));
    }
    return true;
  }

  @Override
  public void destroy() {
    destroyed = true;
    loaded = false;
  }

  public class InterstitialLoadConfigBuilder {
    private InterstitialAdListener listener;

    public InterstitialLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
      this.listener = listener;
      return this;
    }

    public InterstitialLoadAdConfig build() {
      return new InterstitialLoadAdConfig(listener);
    }
  }

  public static class InterstitialLoadAdConfig {
    final InterstitialAdListener listener;

    InterstitialLoadAdConfig(InterstitialAdListener listener) {
      this.listener = listener;
    }
  }
}
