package com.facebook.moments.ui.listview;

/**
 * Enum defining types of elements allowed in sync photo rows.
 */
public enum SyncPhotoRowElementType {
    /**
     * Kinds of cell a photo row can hold.
     */
    NONE,
    PHOTO,
    ADD_PHOTO_BUTTON,
    CAMERA_BUTTON,
    PHOTO_DOWNLOADING,
}
