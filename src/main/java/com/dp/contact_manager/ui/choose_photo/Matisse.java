package com.dp.contact_manager.ui.choose_photo;

import android.app.Activity;

import java.util.Set;

/**
 * Entry point of the photo picker: {@code Matisse.from(activity).choose(types)...forResult(code)}
 * opens {@link ChoosePhotoActivity}, whose result holds the chosen file paths under
 * {@link ChoosePhotoActivity#EXTRA_RESULT_SELECTION_PATH}.
 */
public final class Matisse {
    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call makes a new builder. Nothing opens until forResult.
     */
    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /**
     * Through SelectionCreator this also resets the shared spec, so an earlier picker's options
     * never carry over.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(activity, mimeTypes);
    }
}
