/*
 * Click listener that smoothly scrolls the fragment's list to the suggestion card's position.
 */
package com.facebook.moments.ui.permalink;

import android.view.View;

class FolderPermalinkFragment$4 implements View.OnClickListener {
    final FolderPermalinkFragment fragment;

    FolderPermalinkFragment$4(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    @Override
    public void onClick(View view) {
        // A position of -1 is skipped, so no scroll happens.
        if (this.fragment.suggestionCardPosition != -1) {
            this.fragment.listView.smoothScrollToPosition(this.fragment.suggestionCardPosition);
        }
    }
}
