/*
 * Decides whether a photo action in the bottom sheet is enabled, from the current selection and
 * the target activity info.
 */
package com.facebook.moments.ui.permalink;

import android.content.pm.ActivityInfo;

import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.ui.bottomsheet.PhotoActionSpec;

import javax.annotation.Nullable;

class FolderPermalinkFragment$9 implements PhotoActionSpec.EnableStateCallback {
    final FolderPermalinkFragment fragment;

    FolderPermalinkFragment$9(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    @Override
    public final boolean isEnabled(PhotoActionSpec.ActionType actionType, @Nullable ActivityInfo activityInfo) {
        boolean enabled = false;
        switch (actionType) {
            case SHARE:
                int selectionCount = this.fragment.selectionController.getSelectionCount();
                // Share needs a receiver that fits the count: one photo needs a share receiver,
                // two or more need a send-multiple receiver, and zero selected stays disabled.
                if ((selectionCount == 1 && this.fragment.photoActionManager.hasShareReceiver(activityInfo)) || (selectionCount > 1 && this.fragment.photoActionManager.hasSendMultipleReceiver(activityInfo))) {
                    enabled = true;
                }
                return enabled;
            case COPY_TO:
            case DOWNLOAD:
                // Copy and download need at least one selected photo.
                return this.fragment.selectionController.hasSelection();
            case UNSHARE:
                // Unshare is enabled only when the logged-in user owns at least one selected
                // photo.
                if (!SyncModelUtils.getPhotosOwnedBy(this.fragment.selectionController.getSelectedItems(), this.fragment.loggedInUserIdProvider.get()).isEmpty()) {
                    enabled = true;
                }
                return enabled;
            default:
                // Any other action type throws instead of returning a value.
                throw new IllegalStateException("Unsupported photo action type");
        }
    }
}
