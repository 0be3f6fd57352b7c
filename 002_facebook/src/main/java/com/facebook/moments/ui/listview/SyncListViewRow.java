/*
 * Any list entry, exposing the row type the adapter dispatches on.
 */
package com.facebook.moments.ui.listview;

public interface SyncListViewRow {
    public SyncListViewRowType getType();
}
