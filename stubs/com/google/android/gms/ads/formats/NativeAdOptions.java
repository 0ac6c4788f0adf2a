// Stand-in for Google Mobile Ads (not served): the older native ad options class, built with its defaults.
package com.google.android.gms.ads.formats;

public final class NativeAdOptions {
  private NativeAdOptions() {}

  public static final class Builder {
    public NativeAdOptions build() {
      return new NativeAdOptions();
    }
  }
}
