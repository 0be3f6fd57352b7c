/*
 * One cell of a photo row. It is either a photo with its group, or a non-photo element of a given
 * type that has no photo.
 */
package com.facebook.moments.ui.listview;

import com.facebook.moments.model.SyncPhotoGroup;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * Represents the different element types contained inside a sync
 * photo row: photo, photo placeholder, add photo button, camera button.
 */
@Immutable
public class SyncPhotoRowElement {
    @Nullable
    private final SyncPhotoGroup photoGroup;
    @Nullable
    private final SyncXPlatPhoto photo;
    private final SyncPhotoRowElementType type;

    /**
     * Always typed PHOTO, whatever photo is passed.
     */
    public SyncPhotoRowElement(SyncPhotoGroup photoGroup, SyncXPlatPhoto photo) {
        this.photoGroup = photoGroup;
        this.photo = photo;
        this.type = SyncPhotoRowElementType.PHOTO;
    }
    /**
     * Used for placeholders and buttons. The photo is null, so callers should check getType before
     * reading getPhoto.
     */
    public SyncPhotoRowElement(@Nullable SyncPhotoGroup photoGroup,
                               SyncPhotoRowElementType type) {
        this.photoGroup = photoGroup;
        this.photo = null;
        this.type = type;
    }

    @Nullable
    public final SyncPhotoGroup getPhotoGroup() {
        return this.photoGroup;
    }

    @Nullable
    public final SyncXPlatPhoto getPhoto() {
        return this.photo;
    }

    public final SyncPhotoRowElementType getType() {
        return this.type;
    }

}
