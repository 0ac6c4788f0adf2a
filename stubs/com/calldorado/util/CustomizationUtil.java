// Stand-in for the caller-ID SDK (not served): dp conversion with the display density, and colour shading.
package com.calldorado.util;

import android.content.Context;
import android.graphics.Color;

public class CustomizationUtil {
  public static int convertDpToPixel(int dp, Context context) {
    return Math.round(dp * context.getResources().getDisplayMetrics().density);
  }

  public static int dpToPx(Context context, int dp) {
    return convertDpToPixel(dp, context);
  }

  /** Scales the colour's red, green and blue by the factor (below 1 darker), keeping its alpha. */
  public static int manipulateColor(int color, float factor) {
    return Color.argb(Color.alpha(color),
        Math.min(255, Math.round(Color.red(color) * factor)),
        Math.min(255, Math.round(Color.green(color) * factor)),
        Math.min(255, Math.round(Color.blue(color) * factor)));
  }

  /** Side of a caller's avatar, in pixels (72dp). */
  public static int getAvatarSize(Context context) {
    return convertDpToPixel(72, context);
  }
}
