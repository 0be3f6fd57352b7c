/*
 * Five list row kinds, each with a fixed integer equal to its ordinal; the adapter uses ordinals
 * as view types.
 */
package com.facebook.moments.ui.listview;

public enum DefaultRowTypes implements SyncListViewRowType {
    HEADER_ROW(0),
    PHOTO_ROW(1),
    PHOTO_ROW_FIRST(2),
    PHOTO_ROW_LAST(3),
    PHOTO_ROW_FIRST_AND_LAST(4);

    private int mValue;

    private DefaultRowTypes(int value) {
        mValue = value;
    }

    @Override
    public final int getValue() {
        return mValue;
    }
}
