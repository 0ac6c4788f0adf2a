// Stand-in for the caller-ID SDK's call-window controller (com.calldorado.ui.wic.WICController),
// written from its callers: it owns the window's frame, its layout params and its content, and
// applies changed params to the window.
package com.calldorado.ui.wic;

import android.view.View;
import android.view.WindowManager;

public class WICController {

    private final WindowManager windowManager;
    private final View frame;
    private final WindowManager.LayoutParams layoutParams;
    private final WicLayoutBase wicLayoutBase;

    public WICController(WindowManager windowManager, View frame, WindowManager.LayoutParams layoutParams,
                         WicLayoutBase wicLayoutBase) {
        this.windowManager = windowManager;
        this.frame = frame;
        this.layoutParams = layoutParams;
        this.wicLayoutBase = wicLayoutBase;
    }

    /** Applies the current layout params to the window, if it is showing. */
    public void updateFrameLayout() {
        if (frame != null && frame.isAttachedToWindow()) {
            windowManager.updateViewLayout(frame, layoutParams);
        }
    }

    public WicLayoutBase getWicLayoutBase() {
        return wicLayoutBase;
    }
}
