/*
 * Back handler for the title bar during selection: pressing back leaves selection mode through the
 * fragment instead of popping the screen.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.widget.titlebar.FbTitleBar;

class FolderPermalinkFragment$10 implements FbTitleBar.OnBackPressedListener {
    final FolderPermalinkFragment fragment;

    FolderPermalinkFragment$10(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    @Override
    public void onBackPressed() {
        this.fragment.setSelectionMode(false);
    }
}
