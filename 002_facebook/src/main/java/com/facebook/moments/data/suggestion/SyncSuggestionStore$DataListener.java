/*
 * Schedules a reload of both suggestion lists each time the data manager reports that a sync has
 * finished.
 */
package com.facebook.moments.data.suggestion;

import com.facebook.moments.data.SimpleSyncDataManagerListener;

class SyncSuggestionStore$DataListener extends SimpleSyncDataManagerListener {
    final SyncSuggestionStore store;

    SyncSuggestionStore$DataListener(SyncSuggestionStore syncSuggestionStore) {
        this.store = syncSuggestionStore;
    }

    @Override
    public final void onSyncFinished() {
        this.store.scheduleLoad();
    }
}
