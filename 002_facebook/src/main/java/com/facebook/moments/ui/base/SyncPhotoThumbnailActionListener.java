package com.facebook.moments.ui.base;

import android.view.View;

import com.facebook.moments.ui.listview.SyncPhotoRowElement;

/**
 * Receives clicks from SyncPhotoThumbnailView's touch and long-click listeners.
 */
public interface SyncPhotoThumbnailActionListener {
    /**
     * Indicates that the photo was clicked on in the area that displays the selection mark.
     */
    void onSelectionMarkClick(SyncPhotoRowElement rowElement);

    /**
     * Indicates that the photo (outside the selection mark) was clicked on.
     */
    void onPhotoClick(SyncPhotoRowElement rowElement, View view);

    /**
     * The element may be null when the view has nothing bound.
     */
    void onPhotoLongClick(SyncPhotoRowElement rowElement);
}
