/*
 * Applies a finished stack build on the UI executor, unless a pending local change makes it stale.
 * The store's pending flags and counts are read at delivery time, not at build time.
 */
package com.facebook.moments.data.suggestion;

class SyncSuggestionStackStore$3 implements Runnable {
    final int swipedAwaySeq;
    final int mutationSeq;
    final SyncSuggestionStackStore$StackState stackState;
    final boolean ready;
    final SyncSuggestionStackStore store;

    SyncSuggestionStackStore$3(SyncSuggestionStackStore syncSuggestionStackStore, int swipedAwaySeq, int mutationSeq, SyncSuggestionStackStore$StackState stackState, boolean ready) {
        this.store = syncSuggestionStackStore;
        this.swipedAwaySeq = swipedAwaySeq;
        this.mutationSeq = mutationSeq;
        this.stackState = stackState;
        this.ready = ready;
    }

    @Override
    public void run() {
        // Results older than a pending local change are dropped.
        if (this.store.isOffsetPending() && this.swipedAwaySeq < this.store.getPendingOffset()) {
            // Stale: older than the pending swipe-away; dropped.
        } else if (this.store.isIndexPending() && this.mutationSeq < this.store.getPendingIndex()) {
            // Stale: older than the pending mutation; dropped.
        } else if (this.store.hasPendingUpdates()) {
        } else {
            this.store.updateState(this.stackState.stackState, this.stackState.displayUnits, this.ready);
            this.store.notifyListeners();
            // A pending flag is cleared only by a result whose sequence has caught up. For
            // example, with pendingOffset 5 a result carrying 5 or more clears it.
            if (this.swipedAwaySeq >= this.store.getPendingOffset()) {
                this.store.clearOffsetPending();
            }
            if (this.mutationSeq >= this.store.getPendingIndex()) {
                this.store.clearIndexPending();
            }
        }
    }
}
