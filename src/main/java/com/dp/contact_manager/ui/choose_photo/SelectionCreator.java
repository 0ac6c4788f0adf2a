/*
 * Collects the picker options and starts the picker. The constructor swaps in a fresh shared
 * SelectionSpec, and each setter writes one field and returns this for chaining. forResult starts
 * ChoosePhotoActivity, which reads the same shared spec, so all setters must run before it.
 */
package com.dp.contact_manager.ui.choose_photo;

import android.app.Activity;
import android.content.Intent;

import com.dp.contact_manager.ui.choose_photo.engine.impl.GlideEngine;
import com.dp.contact_manager.ui.choose_photo.internal.entity.CaptureStrategy;
import com.dp.contact_manager.ui.choose_photo.internal.entity.SelectionSpec;

import java.util.Set;

/**
 * Collects the picker options into a fresh {@link SelectionSpec} and starts the picker.
 */
public final class SelectionCreator {
    private final Activity activity;
    private final SelectionSpec spec;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        // Replaces the shared spec; if a second creator is made before this one's forResult, the
        // picker reads the second creator's options.
        spec = SelectionSpec.getCleanInstance();
        spec.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        spec.countable = countable;
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        spec.showSingleMediaType = showSingleMediaType;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        spec.capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        spec.captureStrategy = captureStrategy;
        return this;
    }

    /**
     * The picker rejects taps beyond this count; the spec default is 1.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        spec.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        spec.orientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        spec.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator showPreview(boolean showPreview) {
        spec.showPreview = showPreview;
        return this;
    }

    public SelectionCreator imageEngine(GlideEngine imageEngine) {
        spec.imageEngine = imageEngine;
        return this;
    }

    /**
     * The Intent carries only the class; the options reach the picker through the shared spec.
     */
    public void forResult(int requestCode) {
        activity.startActivityForResult(new Intent(activity, ChoosePhotoActivity.class), requestCode);
    }
}
