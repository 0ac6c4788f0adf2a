/*
 * Loads an image file path into an ImageView with Glide, as a square, center-cropped thumbnail
 * that shows the placeholder until it is ready.
 */
package com.dp.contact_manager.ui.choose_photo.engine.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads the picker's thumbnails with Glide.
 */
public class GlideEngine {

    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView,
            String path) {
        // override decodes at resize by resize pixels rather than full size, and centerCrop trims
        // the longer side to fill that square.
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }
}
