package com.facebook.moments.ui.listview;

/*
 * Interface for defining ListView row types
 */
public interface SyncListViewRowType {
    /**
     * Numeric code for a row type.
     */
    public int getValue();
}
