/*
 * Click handler for the affordance pill: smoothly scrolls the list to the first unseen card, then
 * marks the unseen notifications seen.
 */
package com.facebook.moments.ui.sync;

import android.view.View;

class SyncRecentStoriesFragment$4 implements View.OnClickListener {
    final SyncRecentStoriesFragment fragment;

    SyncRecentStoriesFragment$4(SyncRecentStoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.listView.smoothScrollToPosition(this.fragment.firstUnseenPosition);
        // Must come after the scroll, because consuming resets firstUnseenPosition to -1.
        this.fragment.consumeUnseenNotifications();
    }
}
