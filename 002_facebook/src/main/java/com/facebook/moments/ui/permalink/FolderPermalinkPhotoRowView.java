/*
 * Photo row view for the permalink list. It marks itself as pending measure, takes its photo
 * spacing from a dimension resource, and remembers the last row bound to it.
 */
package com.facebook.moments.ui.permalink;

import android.content.Context;

import com.facebook.R;
import com.facebook.moments.ui.listview.SyncPhotoRow;
import com.facebook.moments.ui.listview.SyncPhotoRowView;

import javax.annotation.Nullable;

public class FolderPermalinkPhotoRowView extends SyncPhotoRowView {
    @Nullable
    private SyncPhotoRow currentRow;

    public FolderPermalinkPhotoRowView(Context context) {
        super(context);
        createThumbnailView();
    }

    private void createThumbnailView() {
        this.pendingMeasure = true;
        this.photoSpacing = getResources().getDimensionPixelSize(R.dimen.permalink_photo_row_spacing);
    }

    @Override
    public final void bindRow(@Nullable SyncPhotoRow photoRow) {
        super.bindRow(photoRow);
        // Stored after the base bind has run; a null row is stored as null.
        this.currentRow = photoRow;
    }
}
