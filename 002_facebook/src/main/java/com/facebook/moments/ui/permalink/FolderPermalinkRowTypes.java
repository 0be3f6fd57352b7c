/*
 * Row types the permalink list adds. Each constant carries a fixed integer, 5, 6 or 7, that
 * getValue returns.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.moments.ui.listview.SyncListViewRowType;

public enum FolderPermalinkRowTypes implements SyncListViewRowType {
    SUGGESTION_CARD_HEADER(5),
    SUGGESTION_CARD_ROW(6),
    FOOTER_ROW(7);
    
    private int mValue;

    private FolderPermalinkRowTypes(int value) {
        this.mValue = value;
    }

    @Override
    public final int getValue() {
        return this.mValue;
    }
}
