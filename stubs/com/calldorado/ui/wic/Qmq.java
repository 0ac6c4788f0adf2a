// Stand-in for the caller-ID SDK's call-window touch listener (com.calldorado.ui.wic), written
// from its caller (WicLayoutObserver): taps go to the gesture detector; a drag moves the window
// vertically; the release saves the position in the configs, as saved by the call window.
package com.calldorado.ui.wic;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;

public class Qmq implements View.OnTouchListener {

    private final Context context;
    private final boolean draggable;
    private final GestureDetector gestureDetector;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams layoutParams;
    private final ConstraintLayout layout;
    private int startY;
    private float startRawY;

    public Qmq(Context context, boolean draggable, GestureDetector gestureDetector, WindowManager windowManager,
               Object unused, WindowManager.LayoutParams layoutParams, ConstraintLayout layout) {
        this.context = context;
        this.draggable = draggable;
        this.gestureDetector = gestureDetector;
        this.windowManager = windowManager;
        this.layoutParams = layoutParams;
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (gestureDetector != null && gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = layoutParams.y;
                startRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggable) {
                    layoutParams.y = startY + (int) (event.getRawY() - startRawY);
                    if (layout.isAttachedToWindow()) {
                        windowManager.updateViewLayout(layout, layoutParams);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                Configs configs = CalldoradoApplication.getInstance(context).getConfigs();
                configs.szP().hSr((float) layoutParams.y);
                configs.szP().lMq(true);
                return true;
            default:
                return false;
        }
    }
}
