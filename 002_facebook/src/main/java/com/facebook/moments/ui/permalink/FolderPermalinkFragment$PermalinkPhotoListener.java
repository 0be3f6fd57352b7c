package com.facebook.moments.ui.permalink;

import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.ui.base.SelectionController;

import java.util.Set;

/**
 * Keeps the action sheet and the title in step with the count of selected photos. Here oldCount is the
 * count before the change and newCount the count after.
 */
class FolderPermalinkFragment$PermalinkPhotoListener implements SelectionController.Listener<SyncXPlatPhoto> {
    final FolderPermalinkFragment fragment;

    private FolderPermalinkFragment$PermalinkPhotoListener(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    FolderPermalinkFragment$PermalinkPhotoListener(FolderPermalinkFragment folderPermalinkFragment, byte b) {
        this(folderPermalinkFragment);
    }

    @Override
    public final void onSelectionChanged(Set<SyncXPlatPhoto> set, int oldCount, int newCount) {
        fragment.updateSelectionTitle();
        // Going from 0 or 1 photos to two or more switches the sheet to the highlighted specs. For
        // example, 1 to 2 switches them, while 2 to 3 leaves them alone.
        if (newCount >= 2 && oldCount < 2) {
            fragment.photoActionSheet.setButtonSpecs(fragment.highlightedPhotoActionSpecs);
        } else if (oldCount != newCount) {
            if (newCount == 1) {
                fragment.photoActionSheet.setButtonSpecs(fragment.photoActionSpecs);
            } else if (newCount == 0) {
                fragment.photoActionSheet.dismiss();
            }
        }
        // The select-all button is refreshed only when "all selected" flips between the old count
        // and the new count.
        if (fragment.isAllSelected(oldCount) ^ fragment.isAllSelected(newCount)) {
            fragment.updateSelectAllButton();
        }
    }
}
