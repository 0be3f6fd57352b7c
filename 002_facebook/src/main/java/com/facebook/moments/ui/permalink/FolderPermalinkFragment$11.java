/*
 * Handles the toolbar buttons shown during selection. It hides the soft keyboard first, then
 * button id 3 marks every photo in the fragment's list as selected and id 4 clears them all; any
 * other id only hides the keyboard.
 */
package com.facebook.moments.ui.permalink;

import android.view.View;

import com.facebook.moments.common.KeyboardUtil;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;

class FolderPermalinkFragment$11 extends FbTitleBar.OnToolbarButtonListener {
    final FolderPermalinkFragment fragment;

    FolderPermalinkFragment$11(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    @Override
    public void onButtonClicked(View view, TitleBarButtonSpec titleBarButtonSpec) {
        KeyboardUtil.hideKeyboard(this.fragment.getContext(), this.fragment.getView());
        if (titleBarButtonSpec.getId() == 3) {
            // Acts on the fragment's photos list as it stands at click time.
            this.fragment.selectionController.setAllSelected(this.fragment.photos, true);
        } else if (titleBarButtonSpec.getId() == 4) {
            this.fragment.selectionController.setAllSelected(this.fragment.photos, false);
        }
    }
}
