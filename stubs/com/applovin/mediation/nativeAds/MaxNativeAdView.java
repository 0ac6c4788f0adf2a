// Stand-in for AppLovin MAX (not served): a native ad view: it inflates the binder's layout into itself and
// shows a rendered ad's texts in the bound views.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
  private final MaxNativeAdViewBinder binder;

  public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
    super(context);
    this.binder = binder;
    LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
  }

  public MaxNativeAdViewBinder getBinder() {
    return binder;
  }

  /**
   * Texts only; the MAX view also fills the icon, media and options views.
   */
  void bind(MaxNativeAd ad) {
    setText(binder.titleTextViewId, ad.getTitle());
    setText(binder.bodyTextViewId, ad.getBody());
    setText(binder.advertiserTextViewId, ad.getAdvertiser());
    setText(binder.callToActionButtonId, ad.getCallToAction());
  }

  private void setText(int id, String text) {
    View view = id == 0 ? null : findViewById(id);
    if (view instanceof TextView) ((TextView) view).setText(text);
  }
}
