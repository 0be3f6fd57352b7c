/*
 * Confirm handler for the title editor: it closes the dialog, then saves the EditText's current
 * text as the folder's title through the data manager. The text is passed as it is, an empty
 * string included.
 */
package com.facebook.moments.ui.permalink;

import android.content.DialogInterface;
import android.widget.EditText;

class FolderPermalinkFragment$21 implements DialogInterface.OnClickListener {
    final EditText editText;
    final FolderPermalinkFragment fragment;

    FolderPermalinkFragment$21(FolderPermalinkFragment folderPermalinkFragment, EditText editText) {
        this.fragment = folderPermalinkFragment;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        this.fragment.syncDataManager.updateFolderTitle(this.fragment.folderId, this.editText.getText().toString());
    }
}
