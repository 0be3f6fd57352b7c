/*
 * Runnable that scrollToPosition posts to the list view's queue, so restoreListScroll runs later
 * with the requested offset instead of during the current call.
 */
package com.facebook.moments.ui.sync;

class SyncRecentStoriesFragment$3 implements Runnable {
    final SyncRecentStoriesFragment fragment;
    final int offset;

    SyncRecentStoriesFragment$3(SyncRecentStoriesFragment fragment, int offset) {
        this.fragment = fragment;
        this.offset = offset;
    }

    @Override
    public void run() {
        this.fragment.restoreListScroll(this.offset);
    }
}
