package com.dp.contact_manager.util.simple_manager

/**
 * How a contact's photo changed between loading and saving; the repository writes or deletes the
 * stored photo accordingly.
 */
enum class PhotoStatus {
    PHOTO_ADDED,
    PHOTO_REMOVED,
    PHOTO_CHANGED,
    PHOTO_UNCHANGED
}
