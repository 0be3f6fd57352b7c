/*
 * Click listener that opens the photo picker to add photos to this fragment's folder, passing
 * "FolderPermalinkFragment" as the source tag to the transition manager.
 */
package com.facebook.moments.ui.permalink;

import android.view.View;

import com.facebook.moments.ui.photopicker.SyncPhotoPickerFragment;

class FolderPermalinkFragment$3 implements View.OnClickListener {
    final FolderPermalinkFragment fragment;

    FolderPermalinkFragment$3(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    @Override
    public void onClick(View view) {
        SyncPhotoPickerFragment.showAddPhotos(this.fragment.transitionManager, "FolderPermalinkFragment", this.fragment.folderId);
    }
}
