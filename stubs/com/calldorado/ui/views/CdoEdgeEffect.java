// Stand-in for the caller-ID SDK's list edge effect (com.calldorado.ui.views.CdoEdgeEffect): the
// platform EdgeEffect tinted with the SDK's colour scheme.
package com.calldorado.ui.views;

import android.content.Context;
import android.widget.EdgeEffect;

import com.calldorado.CalldoradoApplication;

public class CdoEdgeEffect extends EdgeEffect {

    public CdoEdgeEffect(Context context) {
        super(context);
        setColor(CalldoradoApplication.getInstance(context).getColorScheme().getAccentColor(false));
    }
}
