package com.facebook.moments.ui.sync;

import com.facebook.moments.ui.nux.SyncNuxUtil;

class SyncTabFragment$2 implements SyncNuxUtil.AfterNuxCallback {
    final SyncTabFragment fragment;

    SyncTabFragment$2(SyncTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNuxDone() {
        // A flippable front card is flipped; otherwise the paused stack store resumes, the layout
        // resets and the suggestion drops into the recent stories, which saves it.
        if (this.fragment.isFrontCardFlippable()) {
            this.fragment.topStackContainer.getFrontCard().showLoadingState();
        } else {
            this.fragment.suggestionStackStore.decrementPendingUpdates();
            this.fragment.showStaticStack();
            this.fragment.animateSuggestionSynced();
        }
    }

    @Override
    public final void onNuxCancelled() {
        // Notify sync first, then resume the stack store and log the sync.
        this.fragment.syncTabOnPhotosSyncedListener.clear();
        this.fragment.suggestionStackStore.decrementPendingUpdates();
        this.fragment.loggingUtil.logCancelNux("syncing_photos");
    }
}
