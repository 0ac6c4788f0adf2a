// Stand-in for AppLovin MAX (not served): a native ad's assets. The stand-in's ads are blank: empty texts, an
// unknown (0) media aspect ratio and a blank 1200x628 main image.
package com.applovin.mediation.nativeAds;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class MaxNativeAd {
  private final MaxNativeAdImage mainImage;

  public MaxNativeAd() {
    GradientDrawable blank = new GradientDrawable();
    blank.setSize(1200, 628);
    mainImage = new MaxNativeAdImage(blank);
  }

  public String getTitle() {
    return "";
  }

  public String getBody() {
    return "";
  }

  public String getAdvertiser() {
    return "";
  }

  public String getCallToAction() {
    return "";
  }

  public float getMediaContentAspectRatio() {
    return 0f;
  }

  public MaxNativeAdImage getMainImage() {
    return mainImage;
  }

  public static class MaxNativeAdImage {
    private final Drawable drawable;

    public MaxNativeAdImage(Drawable drawable) {
      this.drawable = drawable;
    }

    public Drawable getDrawable() {
      return drawable;
    }
  }
}
