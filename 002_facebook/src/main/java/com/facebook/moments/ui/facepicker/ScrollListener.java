/*
 * Drops focus from the search field when the scroll state of the user list changes.
 */
package com.facebook.moments.ui.facepicker;

import android.widget.AbsListView;

class ScrollListener implements AbsListView.OnScrollListener {
    private SyncFacePickerFragment fragment;

    ScrollListener(SyncFacePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Clear cursor when user start scrolling
        this.fragment.clearSearchFocus();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
    }
}
