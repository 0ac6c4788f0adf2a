// Stand-in for the caller-ID SDK (not served): the base of the open-bidding loaders, with its own names for the jobs
// of hSr.
package com.calldorado.ad;

import android.content.Context;

import com.calldorado.ad.data_models.AdProfileModel;

import app.ads.AdEvent;

public abstract class BaseAdLoader extends hSr {
  protected final AdProfileModel adProfileModel;

  public BaseAdLoader(Context context, AdProfileModel adProfileModel) {
    super(context, adProfileModel);
    this.adProfileModel = adProfileModel;
  }

  public void sendAdEvent(AdEvent adEvent) {
    hSr(adEvent);
  }
}
