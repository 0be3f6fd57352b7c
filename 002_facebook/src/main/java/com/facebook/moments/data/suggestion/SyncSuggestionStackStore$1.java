/*
 * Reconnect-timer task that starts a fresh suggestion stack build on the store's fetch executor.
 */
package com.facebook.moments.data.suggestion;

class SyncSuggestionStackStore$1 implements Runnable {
    final SyncSuggestionStackStore store;

    SyncSuggestionStackStore$1(SyncSuggestionStackStore syncSuggestionStackStore) {
        this.store = syncSuggestionStackStore;
    }

    @Override
    public void run() {
        this.store.runFetch();
    }
}
