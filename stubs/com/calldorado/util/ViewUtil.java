// Stand-in for the caller-ID SDK's view helpers (com.calldorado.util.ViewUtil), written from the
// callers in app.ads and com.calldorado.
package com.calldorado.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public class ViewUtil {

    /** Window type for the SDK's overlay windows. */
    public static int getWindowType(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
    }

    /** Gives the view a fresh id, for RelativeLayout rules. */
    public static void setId(View view) {
        view.setId(View.generateViewId());
    }

    public static void changeDrawableColor(Drawable drawable, int color) {
        if (drawable != null) {
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /** A filled rounded background of this colour and corner radius (pixels). */
    public static void setRoundBackground(View view, int color, int radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(radius);
        view.setBackground(shape);
    }

    /** Draws the view into a bitmap; an unmeasured view is laid out at its own wanted size. */
    public static Bitmap convertViewToBitmap(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int w = view.getLayoutParams() != null && view.getLayoutParams().width > 0
                    ? View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().width, View.MeasureSpec.EXACTLY) : spec;
            int h = view.getLayoutParams() != null && view.getLayoutParams().height > 0
                    ? View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().height, View.MeasureSpec.EXACTLY) : spec;
            view.measure(w, h);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A ripple (or, with ripple false, a pressed-state selector) over the view's background. */
    public static void setSelectorOrRipple(Context context, View view, boolean ripple) {
        if (view == null) {
            return;
        }
        int pressed = Color.argb(60, 0, 0, 0);
        if (ripple) {
            view.setBackground(new RippleDrawable(ColorStateList.valueOf(pressed), view.getBackground(),
                    new ColorDrawable(Color.WHITE)));
        } else {
            view.setBackground(setSelector(pressed, Color.TRANSPARENT));
        }
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /** Pressed colour over a normal colour. */
    public static Drawable setSelector(int pressedColor, int normalColor) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        states.addState(new int[]{}, new ColorDrawable(normalColor));
        return states;
    }

    /** The colour with its alpha multiplied by factor. */
    public static int adjustAlpha(int color, float factor) {
        return Color.argb(Math.round(Color.alpha(color) * factor), Color.red(color), Color.green(color), Color.blue(color));
    }
}
