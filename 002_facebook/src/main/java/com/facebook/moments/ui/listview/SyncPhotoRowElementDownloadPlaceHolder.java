/*
 * A placeholder element of type PHOTO_DOWNLOADING that also stores an integer position. It has no
 * photo, and its group is null when the one-argument constructor is used.
 */
package com.facebook.moments.ui.listview;

import com.facebook.moments.model.SyncPhotoGroup;

public class SyncPhotoRowElementDownloadPlaceHolder extends SyncPhotoRowElement {
    private int position;

    public SyncPhotoRowElementDownloadPlaceHolder(int position) {
        super(null, SyncPhotoRowElementType.PHOTO_DOWNLOADING);
        this.position = position;
    }

    public SyncPhotoRowElementDownloadPlaceHolder(int position,
                                                     SyncPhotoGroup photoGroup) {
        super(photoGroup, SyncPhotoRowElementType.PHOTO_DOWNLOADING);
        this.position = position;
    }

    public final int getPosition() {
        return this.position;
    }
}
