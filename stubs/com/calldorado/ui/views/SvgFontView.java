// Stand-in for the caller-ID SDK's icon view (com.calldorado.ui.views.SvgFontView), written from
// its callers: a TextView that draws an icon from an icon font resource. The SDK's icon art is
// not part of this project: each icon font is a copy of a plain font, and the view shows one
// solid round glyph in the icon's colour. getIconRes() tells which icon the view shows.
package com.calldorado.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class SvgFontView extends TextView {

    private static final String GLYPH = "\u25CF";
    private int iconRes;

    public SvgFontView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
    }

    public SvgFontView(Context context, int fontRes) {
        this(context);
        setIcon(context, fontRes);
    }

    /** Shows the icon of this icon-font resource. */
    public void setIcon(Context context, int fontRes) {
        iconRes = fontRes;
        try {
            Typeface typeface = context.getResources().getFont(fontRes);
            setTypeface(typeface);
        } catch (RuntimeException e) {
            setTypeface(Typeface.DEFAULT);
        }
        setText(GLYPH);
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setColor(int color) {
        setTextColor(color);
    }

    /** Icon size in dp. */
    public void setSize(int dp) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
    }
}
