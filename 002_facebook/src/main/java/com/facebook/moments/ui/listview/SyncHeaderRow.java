package com.facebook.moments.ui.listview;

import com.facebook.moments.model.SyncPhotoGroup;

/**
 * A row representing a header being associated with a photo group, both for display.
 */
public class SyncHeaderRow implements SyncListViewRow {
    private SyncPhotoGroup photoGroup;

    public SyncHeaderRow(SyncPhotoGroup photoGroup) {
        this.photoGroup = photoGroup;
    }

    public final SyncPhotoGroup getPhotoGroup() {
        return photoGroup;
    }

    /**
     * Every header row has the same type, whatever its photo group holds.
     */
    private static DefaultRowTypes getRowType() {
        return DefaultRowTypes.HEADER_ROW;
    }

    @Override
    public final SyncListViewRowType getType() {
        return getRowType();
    }
}
