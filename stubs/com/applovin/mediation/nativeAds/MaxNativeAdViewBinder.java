// Stand-in for AppLovin MAX (not served): which layout a native ad view inflates and which of its views take
// each asset.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdViewBinder {
  final int layoutResourceId;
  final int titleTextViewId;
  final int bodyTextViewId;
  final int advertiserTextViewId;
  final int iconImageViewId;
  final int mediaContentViewGroupId;
  final int optionsContentViewGroupId;
  final int callToActionButtonId;

  private MaxNativeAdViewBinder(Builder b) {
    layoutResourceId = b.layoutResourceId;
    titleTextViewId = b.titleTextViewId;
    bodyTextViewId = b.bodyTextViewId;
    advertiserTextViewId = b.advertiserTextViewId;
    iconImageViewId = b.iconImageViewId;
    mediaContentViewGroupId = b.mediaContentViewGroupId;
    optionsContentViewGroupId = b.optionsContentViewGroupId;
    callToActionButtonId = b.callToActionButtonId;
  }

  public int getLayoutResourceId() {
    return layoutResourceId;
  }

  public static class Builder {
    private final int layoutResourceId;
    private int titleTextViewId;
    private int bodyTextViewId;
    private int advertiserTextViewId;
    private int iconImageViewId;
    private int mediaContentViewGroupId;
    private int optionsContentViewGroupId;
    private int callToActionButtonId;

    public Builder(int layoutResourceId) {
      this.layoutResourceId = layoutResourceId;
    }

    public Builder setTitleTextViewId(int id) {
      titleTextViewId = id;
      return this;
    }

    public Builder setBodyTextViewId(int id) {
      bodyTextViewId = id;
      return this;
    }

    public Builder setAdvertiserTextViewId(int id) {
      advertiserTextViewId = id;
      return this;
    }

    public Builder setIconImageViewId(int id) {
      iconImageViewId = id;
      return this;
    }

    public Builder setMediaContentViewGroupId(int id) {
      mediaContentViewGroupId = id;
      return this;
    }

    public Builder setOptionsContentViewGroupId(int id) {
      optionsContentViewGroupId = id;
      return this;
    }

    public Builder setCallToActionButtonId(int id) {
      callToActionButtonId = id;
      return this;
    }

    public MaxNativeAdViewBinder build() {
      return new MaxNativeAdViewBinder(this);
    }
  }
}
