package com.dp.contact_manager.ui.choose_photo.internal.entity;

/**
 * Where a camera photo is written: the public Pictures folder when isPublic, else the app's own
 * external Pictures folder; authority names the FileProvider that hands the file to the camera.
 */
public class CaptureStrategy {
    /**
     * The picker checks it both when writing a photo and when deciding whether to media-scan it.
     */
    public final boolean isPublic;
    /**
     * Has to match a FileProvider authority declared in the manifest.
     */
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
