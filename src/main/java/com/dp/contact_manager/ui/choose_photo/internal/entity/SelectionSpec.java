/*
 * Keeps the picker options in one static instance, which SelectionCreator resets and fills and
 * ChoosePhotoActivity reads.
 */
package com.dp.contact_manager.ui.choose_photo.internal.entity;

import android.content.pm.ActivityInfo;

import com.dp.contact_manager.ui.choose_photo.MimeType;
import com.dp.contact_manager.ui.choose_photo.engine.impl.GlideEngine;

import java.util.EnumSet;
import java.util.Set;

/**
 * The options of the picker being opened; the engine can't travel in an Intent, so the spec is
 * shared.
 */
public final class SelectionSpec {
    /**
     * getCleanInstance swaps this reference, and getInstance returns whichever instance is current
     * at the time of the call.
     */
    private static SelectionSpec instance = new SelectionSpec();

    public Set<MimeType> mimeTypes = EnumSet.allOf(MimeType.class);
    public boolean showSingleMediaType;
    public boolean countable;
    public boolean capture;
    public CaptureStrategy captureStrategy;
    public int maxSelectable = 1;
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    /**
     * Fraction of a grid cell's width used as the thumbnail's pixel size.
     */
    public float thumbnailScale = 0.5f;
    public boolean showPreview = true;
    public GlideEngine imageEngine = new GlideEngine();

    public static SelectionSpec getInstance() {
        return instance;
    }

    public static SelectionSpec getCleanInstance() {
        instance = new SelectionSpec();
        return instance;
    }
}
