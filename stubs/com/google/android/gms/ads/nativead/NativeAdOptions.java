// Stand-in for Google Mobile Ads (not served): native ad options (where the AdChoices icon goes).
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
  public static final int ADCHOICES_TOP_LEFT = 0;
  public static final int ADCHOICES_TOP_RIGHT = 1;

  private final int adChoicesPlacement;

  private NativeAdOptions(int adChoicesPlacement) {
    this.adChoicesPlacement = adChoicesPlacement;
  }

  public int getAdChoicesPlacement() {
    return adChoicesPlacement;
  }

  public static final class Builder {
    private int adChoicesPlacement = ADCHOICES_TOP_RIGHT;

    public Builder setAdChoicesPlacement(int placement) {
      adChoicesPlacement = placement;
      return this;
    }

    public NativeAdOptions build() {
      return new NativeAdOptions(adChoicesPlacement);
    }
  }
}
