// Stand-in for the caller-ID SDK (not served): view helpers: a fresh view id, and tinting a drawable.
package com.calldorado.util;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewUtil {
  public static void setId(View view) {
    view.setId(View.generateViewId());
  }

  public static void changeDrawableColor(Drawable drawable, int color) {
    if (drawable != null) drawable.mutate().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
  }
}
