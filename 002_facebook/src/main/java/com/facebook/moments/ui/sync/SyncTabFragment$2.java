package com.facebook.moments.ui.sync;

import com.facebook.moments.ui.nux.SyncNuxUtil;

class SyncTabFragment$2 implements SyncNuxUtil.AfterNuxCallback {
    final SyncTabFragment fragment;

    SyncTabFragment$2(SyncTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNuxDone() {
        // A flippable front card is flipped; otherwise the paused stack store resumes and the
        // layout resets.
        if (this.fragment.isFrontCardFlippable()) {
            this.fragment.topStackContainer.getFrontCard().flip();
        } else {
            this.fragment.suggestionStackStore.resume();
            this.fragment.resetStackLayout();
        }
    }

    @Override
    public final void onNuxCancelled() {
        // Notify sync first, then resume the stack store and log the sync.
        this.fragment.syncTabOnPhotosSyncedListener.onPhotosSynced();
        this.fragment.suggestionStackStore.resume();
        this.fragment.loggingUtil.log("syncing_photos");
    }
}
