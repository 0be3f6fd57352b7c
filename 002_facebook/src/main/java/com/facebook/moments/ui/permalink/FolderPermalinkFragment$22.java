/*
 * Negative-button handler that cancels the dialog; unlike dismiss, cancel also fires any cancel
 * listener registered on the dialog.
 */
package com.facebook.moments.ui.permalink;

import android.content.DialogInterface;

class FolderPermalinkFragment$22 implements DialogInterface.OnClickListener {
    final FolderPermalinkFragment fragment;

    FolderPermalinkFragment$22(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
