/*
 * Runs on the UI executor and calls onSuggestionsChanged on each listener while holding the store
 * lock, so synchronized add and remove wait until it finishes.
 */
package com.facebook.moments.data.suggestion;

class SyncSuggestionStore$2 implements Runnable {
    final int seq;
    final SyncSuggestionStore store;

    SyncSuggestionStore$2(SyncSuggestionStore syncSuggestionStore, int swipedAwaySeq) {
        this.store = syncSuggestionStore;
        this.seq = swipedAwaySeq;
    }

    @Override
    public void run() {
        synchronized (this.store) {
            for (SimpleSyncSuggestionListener listener : this.store.listeners) {
                listener.onSuggestionsChanged();
            }
        }
    }
}
