package com.facebook.moments.data.suggestion;

/**
 * Applies a fetched stack on the UI executor unless it is stale.
 */
class SyncSuggestionStackStore$3 implements Runnable {
    final int swipedAwaySeq;
    final int mutationSeq;
    final SyncSuggestionStackStore$StackState stackState;
    final boolean ready;
    final SyncSuggestionStackStore store;

    SyncSuggestionStackStore$3(SyncSuggestionStackStore syncSuggestionStackStore, int i, int i2, SyncSuggestionStackStore$StackState stackState, boolean z) {
        this.store = syncSuggestionStackStore;
        this.swipedAwaySeq = i;
        this.mutationSeq = i2;
        this.stackState = stackState;
        this.ready = z;
    }

    @Override
    public void run() {
        // Results older than a pending local change are dropped.
        if (this.store.isOffsetPending() && this.swipedAwaySeq < this.store.getPendingOffset()) {
            String str = SyncSuggestionStackStore.TAG;
        } else if (this.store.isIndexPending() && this.mutationSeq < this.store.getPendingIndex()) {
            String str2 = SyncSuggestionStackStore.TAG;
        } else if (this.store.hasPendingUpdates()) {
            // Results are also dropped while updates are pending. onUpdateFinished refetches once
            // none remain.
            String str3 = SyncSuggestionStackStore.TAG;
        } else {
            String str4 = SyncSuggestionStackStore.TAG;
            Integer.valueOf(this.swipedAwaySeq);
            Integer.valueOf(this.mutationSeq);
            this.store.updateState(this.stackState.stackState, this.stackState.displayUnits, this.ready);
            this.store.notifyListeners();
            // Pending markers clear only once a result at or past their sequence has been applied.
            if (this.swipedAwaySeq >= this.store.getPendingOffset()) {
                this.store.clearOffsetPending();
            }
            if (this.mutationSeq >= this.store.getPendingIndex()) {
                this.store.clearIndexPending();
            }
        }
    }
}
