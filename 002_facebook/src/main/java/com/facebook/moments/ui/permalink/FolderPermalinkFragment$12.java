/*
 * Click listener that opens the fragment's title editor dialog; the clicked view itself is not
 * used.
 */
package com.facebook.moments.ui.permalink;

import android.view.View;

class FolderPermalinkFragment$12 implements View.OnClickListener {
    final FolderPermalinkFragment fragment;

    FolderPermalinkFragment$12(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.showTitleEditorDialog();
    }
}
