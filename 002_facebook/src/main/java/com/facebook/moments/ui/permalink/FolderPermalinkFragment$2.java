/*
 * Schedules a data refresh on the fragment whenever suggestions change, in every mode, unlike the
 * sync-finished listener, which checks the mode.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.moments.data.suggestion.SimpleSyncSuggestionListener;

class FolderPermalinkFragment$2 extends SimpleSyncSuggestionListener {
    final FolderPermalinkFragment fragment;

    FolderPermalinkFragment$2(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    @Override
    public final void onSuggestionsChanged() {
        this.fragment.scheduleDataRefresh();
    }
}
