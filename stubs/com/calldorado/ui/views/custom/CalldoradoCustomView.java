// Stand-in for the caller-ID SDK's base of a host app's own view on its screens
// (com.calldorado.ui.views.custom.CalldoradoCustomView), written from the app's
// AfterCallCustomView. Not an android View: the screen that shows it (CallerIdActivity) sets
// isAftercall, linearViewGroup (the layout the root goes into) and calldoradoContext (itself),
// asks getRootView() for the view and calls executeOnDestroy() when it closes.
package com.calldorado.ui.views.custom;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class CalldoradoCustomView {

    protected boolean isAftercall;
    protected LinearLayout linearViewGroup;
    protected Context calldoradoContext;

    public CalldoradoCustomView(Context context) {
        this.calldoradoContext = context;
    }

    /** The view to show; null shows nothing. */
    public View getRootView() {
        return null;
    }

    /** Called when the hosting screen is destroyed. */
    public void executeOnDestroy() {
    }

    /** Called by the hosting screen before it asks for the root view. */
    public void attach(Context screen, LinearLayout container, boolean aftercall) {
        this.calldoradoContext = screen;
        this.linearViewGroup = container;
        this.isAftercall = aftercall;
    }
}
