/*
 * Default back handler for the title bar: it hides the keyboard, then pops this fragment from the
 * transition manager by its "FolderPermalinkFragment" tag.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.moments.common.KeyboardUtil;
import com.facebook.widget.titlebar.FbTitleBar;

class FolderPermalinkFragment$5 implements FbTitleBar.OnBackPressedListener {
    final FolderPermalinkFragment fragment;

    FolderPermalinkFragment$5(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    @Override
    public void onBackPressed() {
        KeyboardUtil.hideKeyboard(this.fragment.getContext(), this.fragment.getView());
        this.fragment.transitionManager.pop("FolderPermalinkFragment");
    }
}
