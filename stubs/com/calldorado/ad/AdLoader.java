// Stand-in for the caller-ID SDK (not served): the base of the waterfall loaders (DFP banner / native), with its
// own names for the jobs of hSr.
package com.calldorado.ad;

import android.content.Context;

import com.calldorado.ad.data_models.AdProfileModel;

import app.ads.AdEvent;
import app.ads.AdRequestUtilsKt;

public abstract class AdLoader extends hSr {
  public static final String TAG = "AdLoader";

  protected final AdProfileModel adModel;
  protected final AdProfileModel profileModel;
  protected final LoadCallback callback;
  protected final LoadCallback adListener;
  protected String placementName;
  protected String providerName;
  protected boolean adLoaded;

  public AdLoader(Context context, AdProfileModel adModel) {
    super(context, adModel);
    this.adModel = adModel;
    this.profileModel = adModel;
    this.callback = qHQ();
    this.adListener = qHQ();
  }

  @Override
  public void load(Context context) {
    loadAd(context);
  }

  public void loadAd(Context context) {
  }

  public boolean isAdLoaded() {
    return adLoaded;
  }

  public void handleAdClick() {
    qHQ().onClicked();
  }

  public void handleClick() {
    handleAdClick();
  }

  public void trackAdClick(Context context, AdProfileModel model, String provider, String adUnit, String zone) {
    hSr(context, model, provider, adUnit, zone);
  }

  public void broadcastClickEvent(Context context, AdProfileModel model, String provider, String adUnit, String zone) {
    hSr(context, model, provider, adUnit, zone);
  }

  public void recordProvider(Context context, String provider) {
    DAG(context, provider);
  }

  public void markClicked(Context context, String provider) {
    DAG(context, provider);
  }

  public void trackAdEvent(Context context, AdProfileModel model, String event, String provider, String adUnit, String zone) {
    hSr(context, model, event, provider, adUnit, zone);
  }

  public void broadcastWaterfallEvent(Context context, AdProfileModel model, String event, String provider, String adUnit, String zone) {
    hSr(context, model, event, provider, adUnit, zone);
  }

  public void trackEvent(Context context, AdProfileModel model, String event, String zone) {
    hSr(context, model, event, zone);
  }

  public void reportEvent(AdEvent adEvent) {
    hSr(adEvent);
  }

  public void reportAdEvent(AdEvent adEvent) {
    hSr(adEvent);
  }

  public void sendAdEventBroadcast(Context context, String adEvent) {
    AdRequestUtilsKt.sendAdEventBroadcast(context, adEvent);
  }
}
