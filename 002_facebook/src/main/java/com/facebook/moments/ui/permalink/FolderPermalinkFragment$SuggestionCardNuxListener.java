/*
 * Redraws the whole permalink list when the suggestion card's NUX reports that it has completed,
 * so the visible rows rebind. Other state changes are ignored.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.moments.ui.sync.MessengerNuxCardView;

class FolderPermalinkFragment$SuggestionCardNuxListener implements MessengerNuxCardView.StateListener {
    final FolderPermalinkFragment fragment;

    private FolderPermalinkFragment$SuggestionCardNuxListener(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    FolderPermalinkFragment$SuggestionCardNuxListener(FolderPermalinkFragment folderPermalinkFragment, byte b) {
        this(folderPermalinkFragment);
    }

    @Override
    public final void onNuxStateChanged(boolean hasCompleted) {
        if (hasCompleted) {
                        fragment.adapter.notifyDataSetChanged();
        }
    }
}
