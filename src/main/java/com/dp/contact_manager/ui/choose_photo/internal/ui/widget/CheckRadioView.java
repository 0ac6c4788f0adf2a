package com.dp.contact_manager.ui.choose_photo.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picker's "original" toggle; the picker keeps it hidden, as no caller asks for originals.
 */
public class CheckRadioView extends AppCompatImageView {

    public CheckRadioView(Context context) {
        super(context);
    }

    /**
     * This constructor is the one layout XML inflation calls.
     */
    public CheckRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
