// Stand-in for the caller-ID SDK (not served): the base of the loaders that deliver a ready view, with its own names
// for the jobs of hSr: requestAd loads, getAdContainerView is the container.
package com.calldorado.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.calldorado.ad.data_models.AdProfileModel;

import app.ads.AdEvent;

public abstract class ViewAdLoader extends hSr {
  protected final AdProfileModel adProfileModel;
  protected final LoadCallback adLoadListener;

  public ViewAdLoader(Context context, AdProfileModel adProfileModel) {
    super(context, adProfileModel);
    this.adProfileModel = adProfileModel;
    this.adLoadListener = qHQ();
  }

  public abstract ViewGroup getAdContainerView();

  public abstract boolean isAdShown();

  public abstract void requestAd(Context context);

  @Override
  public ViewGroup getAdContainer() {
    return getAdContainerView();
  }

  @Override
  public void load(Context context) {
    requestAd(context);
  }

  public void notifyAdClicked() {
    qHQ().onClicked();
  }

  public void trackAdClick(Context context, AdProfileModel model, String provider, String adUnit, String zone) {
    hSr(context, model, provider, adUnit, zone);
  }

  public void logAdClick(Context context, String provider) {
    DAG(context, provider);
  }

  public void trackAdEvent(Context context, AdProfileModel model, String event, String provider, String adUnit, String zone) {
    hSr(context, model, event, provider, adUnit, zone);
  }

  public String getEventSource() {
    return A_G();
  }

  public void sendAdEvent(AdEvent adEvent) {
    hSr(adEvent);
  }
}
