// Stand-in for the caller-ID SDK (not served): the base of the widget banner loaders, with its own names for the jobs
// of hSr.
package com.calldorado.ad;

import android.content.Context;

import com.calldorado.ad.data_models.AdProfileModel;

import app.ads.AdEvent;

public abstract class BaseWidgetBannerLoader extends hSr {
  protected final AdProfileModel adProfileModel;
  protected final LoadCallback adLogger;

  public BaseWidgetBannerLoader(Context context, AdProfileModel adProfileModel) {
    super(context, adProfileModel);
    this.adProfileModel = adProfileModel;
    this.adLogger = qHQ();
  }

  public void notifyClick() {
    qHQ().onClicked();
  }

  public void sendClickStat(Context context, AdProfileModel model, String provider, String adUnit, String zone) {
    hSr(context, model, provider, adUnit, zone);
  }

  public void recordClick(Context context, String provider) {
    DAG(context, provider);
  }

  public void sendAdStat(Context context, AdProfileModel model, String event, String provider, String adUnit, String zone) {
    hSr(context, model, event, provider, adUnit, zone);
  }

  public void sendAdEvent(AdEvent adEvent) {
    hSr(adEvent);
  }

  public String getDefaultAdUnitId() {
    return A_G();
  }
}
