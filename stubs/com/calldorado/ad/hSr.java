// Stand-in for the caller-ID SDK (not served): the base of every ad loader. The SDK's loader classes (AdLoader,
// BaseAdLoader, BaseWidgetBannerLoader, ViewAdLoader) call these same jobs under their own names; each
// of their names leads here: stats for clicks and events, the provider click, the ad events kept, the
// result status, the profile, the load callback and the ad container.
package com.calldorado.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.stats.StatsReceiver;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdEvent;

public abstract class hSr extends F1g {
  protected final Context context;
  private final AdProfileModel profile;
  private final LoadCallback loadCallback = new LoadCallback();
  private final List<AdEvent> adEvents = new ArrayList<>();

  public hSr(Context context, AdProfileModel profile) {
    this.context = context;
    this.profile = profile;
  }

  /** Click stat. */
  public void hSr(Context context, AdProfileModel model, String provider, String adUnit, String zone) {
    StatsReceiver.broadCastAdCallbackEventProvider(context, model, "ad_click", provider, adUnit, zone);
  }

  /** Ad event stat. */
  public void hSr(Context context, AdProfileModel model, String event, String provider, String adUnit, String zone) {
    StatsReceiver.broadCastAdCallbackEventProvider(context, model, event, provider, adUnit, zone);
  }

  /** Waterfall event stat. */
  public void hSr(Context context, AdProfileModel model, String event, String zone) {
    StatsReceiver.broadCastWaterfallEventProvider(context, model, event, zone);
  }

  /** Counts a click on an ad of this provider. */
  public void DAG(Context context, String provider) {
    AdLoadStats.recordProviderClick(context, provider);
  }

  /** Keeps an ad event of this loader. */
  public void hSr(AdEvent adEvent) {
    synchronized (adEvents) {
      adEvents.add(adEvent);
    }
  }

  public List<AdEvent> getAdEvents() {
    synchronized (adEvents) {
      return new ArrayList<>(adEvents);
    }
  }

  public void hSr(F1g.Qmq status) {
    notifyResult(AdResult.Status.valueOf(status.name()));
  }

  public AdProfileModel Qmq() {
    return profile;
  }

  /** The ad unit the events name. */
  public String A_G() {
    return profile == null ? null : profile.getAdUnitId();
  }

  public LoadCallback qHQ() {
    return loadCallback;
  }

  public View F1g() {
    return getAdContainer();
  }

  public ViewGroup getAdContainer() {
    return null;
  }

  public boolean hasAdView() {
    return getAdContainer() != null;
  }

  public void load(Context context) {
  }

  public void destroy() {
  }
}
