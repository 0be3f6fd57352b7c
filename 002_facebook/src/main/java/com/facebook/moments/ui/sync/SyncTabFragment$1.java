/*
 * Reacts to each sync progress callback from the sync data manager by having the owning fragment
 * recount its notification badge.
 */
package com.facebook.moments.ui.sync;

import com.facebook.moments.data.SimpleSyncDataManagerListener;

class SyncTabFragment$1 extends SimpleSyncDataManagerListener {
    final SyncTabFragment fragment;

    SyncTabFragment$1(SyncTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSyncProgress() {
        this.fragment.updateNotificationCount();
    }
}
