package com.facebook.moments.data.suggestion;

class SyncSuggestionStackStore$2 implements Runnable {
    final SyncSuggestionStackStore store;

    SyncSuggestionStackStore$2(SyncSuggestionStackStore syncSuggestionStackStore) {
        this.store = syncSuggestionStackStore;
    }

    @Override
    public void run() {
        // Sequence numbers are read before the stack is built, so a result is never credited with
        // local changes made during the build. Readiness is true only while the last asset index
        // time is greater than zero.
        double lastAssetIndexTime = this.store.dataManager.lastAssetIndexTime();
        int swipedAwaySuggestionsSeq = this.store.dataManager.swipedAwaySuggestionsSeq();
        int optimisticMutationSeq = this.store.dataManager.optimisticMutationSeq();
        SyncSuggestionStackStore$StackState stackState = this.store.buildStackState();
        this.store.dispatchUpdate(stackState, swipedAwaySuggestionsSeq, optimisticMutationSeq, lastAssetIndexTime > 0.0d);
    }
}
