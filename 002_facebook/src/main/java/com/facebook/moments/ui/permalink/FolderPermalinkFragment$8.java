/*
 * When the photo action sheet is dismissed, the fragment leaves selection mode, so closing the
 * sheet also ends the selection.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.moments.ui.bottomsheet.PhotoActionSheet$OnDismissListener;

class FolderPermalinkFragment$8 implements PhotoActionSheet$OnDismissListener {
    final FolderPermalinkFragment fragment;

    FolderPermalinkFragment$8(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    @Override
    public final void onDismiss() {
        this.fragment.setSelectionMode(false);
    }
}
