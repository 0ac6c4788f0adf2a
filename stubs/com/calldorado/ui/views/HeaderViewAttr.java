// Stand-in for the caller-ID SDK's header text attributes (com.calldorado.ui.views.HeaderViewAttr):
// style and size (sp) of the header title.
package com.calldorado.ui.views;

import android.graphics.Typeface;

public class HeaderViewAttr {

    private int textStyle = Typeface.BOLD;
    private float textSize = 20f;

    public int getTextStyle() { return textStyle; }
    public void setTextStyle(int style) { textStyle = style; }
    public float getTextSize() { return textSize; }
    public void setTextSize(float sp) { textSize = sp; }
}
