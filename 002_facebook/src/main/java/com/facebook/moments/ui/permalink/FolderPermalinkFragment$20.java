package com.facebook.moments.ui.permalink;

import com.facebook.moments.ui.nux.SyncNuxUtil;

class FolderPermalinkFragment$20 implements SyncNuxUtil.AfterNuxCallback {
    final int requestCode;
    final FolderPermalinkFragment fragment;

    FolderPermalinkFragment$20(FolderPermalinkFragment folderPermalinkFragment, int requestCode) {
        this.fragment = folderPermalinkFragment;
        this.requestCode = requestCode;
    }

    @Override
    public final void onNuxDone() {
        // Only a completed NUX passes the stored request code on as a success.
        this.fragment.animateSuggestionCard(this.requestCode, true);
    }

    @Override
    public final void onNuxCancelled() {
        // Dismissing the NUX only logs it; the card stays, and the NUX can show again.
        this.fragment.loggingUtil.logCancelNux("syncing_photos");
    }
}
