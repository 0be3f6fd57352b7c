/*
 * Starts a suggestion stack rebuild whenever the data manager reports that a sync has finished.
 */
package com.facebook.moments.data.suggestion;

import com.facebook.moments.data.SimpleSyncDataManagerListener;

class SyncSuggestionStackStore$DataListener extends SimpleSyncDataManagerListener {
    final SyncSuggestionStackStore store;

    SyncSuggestionStackStore$DataListener(SyncSuggestionStackStore syncSuggestionStackStore) {
        this.store = syncSuggestionStackStore;
    }

    @Override
    public final void onSyncFinished() {
        this.store.runFetch();
    }
}
