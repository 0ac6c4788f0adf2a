package internal;

import android.view.View;

/**
 * Sets a view's opacity (0 transparent to 1 opaque).
 */
public class ViewAlphaUtil {

    public static void setViewAlpha(View view, float alpha) {
        // Only the drawing changes: a view at alpha 0 still receives touches.
        view.setAlpha(alpha);
    }
}
