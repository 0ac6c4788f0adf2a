// Stand-in for the caller-ID SDK's colour customization (com.calldorado.ui.data_models), written
// from its callers: every colour is read from the application's colour scheme, which
// Calldorado.setCustomColors fills.
package com.calldorado.ui.data_models;

import android.content.Context;
import android.graphics.Color;

import com.calldorado.CalldoradoApplication;

public class ColorCustomization {

    /** Colour that marks a spam caller. */
    public static final int SPAM_COLOR = Color.parseColor("#E53935");

    private final CalldoradoApplication.ColorScheme scheme;

    public ColorCustomization(CalldoradoApplication.ColorScheme scheme) {
        this.scheme = scheme;
    }

    /** Avatar colour: the spam colour for a spam caller, else the navigation colour. */
    public int nmA(boolean spam) {
        return spam ? SPAM_COLOR : scheme.getGradientStartColor(false);
    }

    /** Avatar border colour. */
    public int nmA() {
        return scheme.getTextColor(false);
    }

    /** Base colour of the caller-ID screens. */
    public int HU2() {
        return scheme.getGradientStartColor(false);
    }

    /** Icon colour on a dark (true) or light (false) background. */
    public int qHQ(boolean dark) {
        return dark ? Color.WHITE : scheme.getTextColor(false);
    }

    /** Background behind ads. */
    public Integer getAdBackgroundColor(Context context) {
        return scheme.getFeatureBgColor();
    }
}
