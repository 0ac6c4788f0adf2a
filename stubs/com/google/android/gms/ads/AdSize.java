// Stand-in for Google Mobile Ads (not served): a banner size in dp. SMART_BANNER is full width with a height that
// follows the screen height; an anchored adaptive banner keeps the banner ratio within 50..90 dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {
  public static final int FULL_WIDTH = -1;
  public static final int AUTO_HEIGHT = -2;
  public static final AdSize BANNER = new AdSize(320, 50);
  public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
  public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, AUTO_HEIGHT);

  private final int width;
  private final int height;

  /**
   * This takes any numbers without checks, unlike the real AdSize, which throws
   * IllegalArgumentException for a negative width or height other than its special constants.
   */
  public AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    float screenHeightDp = dm.heightPixels / dm.density;
    int height = Math.round(width * 50f / 320f);
    height = Math.min(height, Math.min(90, Math.round(screenHeightDp * 0.15f)));
    return new AdSize(width, Math.max(50, height));
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public int getWidthInPixels(Context context) {
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    return width == FULL_WIDTH ? dm.widthPixels : Math.round(width * dm.density);
  }

  public int getHeightInPixels(Context context) {
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    int dp = height;
    if (height == AUTO_HEIGHT) {
      float screenHeightDp = dm.heightPixels / dm.density;
      dp = screenHeightDp <= 400 ? 32 : screenHeightDp <= 720 ? 50 : 90;
    }
    return Math.round(dp * dm.density);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof AdSize && ((AdSize) o).width == width && ((AdSize) o).height == height;
  }

  @Override
  public int hashCode() {
    return width * 31 + height;
  }

  @Override
  public String toString() {
    return width + "x" + height;
  }
}
