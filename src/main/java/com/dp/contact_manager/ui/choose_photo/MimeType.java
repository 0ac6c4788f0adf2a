package com.dp.contact_manager.ui.choose_photo;

import java.util.EnumSet;
import java.util.Set;

/**
 * The image types the picker can be asked for, each with the media-store MIME type it matches.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    /**
     * The query matches this exact string; other bitmap MIME names are not picked up.
     */
    BMP("image/x-ms-bmp"),
    WEBP("image/webp");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public String getMimeTypeName() {
        return mimeTypeName;
    }

    /**
     * EnumSet needs at least one element, hence the required first argument. Duplicates collapse.
     */
    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        return EnumSet.of(type, rest);
    }
}
