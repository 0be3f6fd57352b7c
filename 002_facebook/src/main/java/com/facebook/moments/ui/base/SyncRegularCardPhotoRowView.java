/*
 * Row view whose slots are plain SyncPhotoThumbnailViews. createPhotoView builds a new thumbnail
 * from the row's context on every call, with nothing else configured.
 */
package com.facebook.moments.ui.base;

import android.content.Context;

/**
 * Photo row view whose photo views are SyncPhotoThumbnailViews.
 */
public class SyncRegularCardPhotoRowView extends SyncMoreIndicatorPhotoRowView {
    public SyncRegularCardPhotoRowView(Context context) {
        super(context);
    }

    @Override
    protected final SyncBasePhotoView createPhotoView() {
        return ensureIndicator();
    }

    private SyncPhotoThumbnailView ensureIndicator() {
        final SyncPhotoThumbnailView photoView = new SyncPhotoThumbnailView(getContext());
        return photoView;
    }
}
