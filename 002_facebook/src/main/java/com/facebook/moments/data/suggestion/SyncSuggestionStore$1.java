/*
 * Background load task: reads the swipe-away sequence before reloading both suggestion lists, then
 * posts a change notification carrying that sequence.
 */
package com.facebook.moments.data.suggestion;

class SyncSuggestionStore$1 implements Runnable {
    final SyncSuggestionStore store;

    SyncSuggestionStore$1(SyncSuggestionStore syncSuggestionStore) {
        this.store = syncSuggestionStore;
    }

    @Override
    public void run() {
        int swipedAwaySuggestionsSeq = this.store.dataManager.swipedAwaySuggestionsSeq();
        this.store.loadUnits();
        this.store.loadSecondaryUnits();
        this.store.notifyListeners(swipedAwaySuggestionsSeq);
    }
}
