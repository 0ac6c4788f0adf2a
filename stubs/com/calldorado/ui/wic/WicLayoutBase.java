// Stand-in for the caller-ID SDK's call-window content (com.calldorado.ui.wic.WicLayoutBase),
// which the callers use as a type only: the frame the call window shows.
package com.calldorado.ui.wic;

import android.content.Context;
import android.widget.FrameLayout;

public class WicLayoutBase extends FrameLayout {

    public WicLayoutBase(Context context) {
        super(context);
    }
}
