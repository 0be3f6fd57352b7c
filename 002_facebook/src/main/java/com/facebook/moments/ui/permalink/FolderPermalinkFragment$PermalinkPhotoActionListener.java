/*
 * Turns taps on thumbnails in the permalink list into fragment actions. A tap on a row of type
 * PHOTO_DOWNLOADING opens an uploading dialog listing the group's owners. A tap on a PHOTO row
 * opens the gallery. A long press selects the photo and turns selection mode on, and a
 * selection-mark tap turns it off once nothing is selected. The class keeps no state besides the
 * fragment, whose selectionController, selectionMode and logging fields it reads and changes
 * directly.
 */
package com.facebook.moments.ui.permalink;

import android.view.View;

import com.facebook.common.util.CollectionUtil;
import com.facebook.moments.model.SyncPhotoGroup;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.ui.base.DefaultSyncPhotoThumbnailViewActionListener;
import com.facebook.moments.ui.gallery.SyncGalleryFragment;
import com.facebook.moments.ui.listview.SyncPhotoRowElement;
import com.facebook.moments.ui.listview.SyncPhotoRowElementType;

import java.util.HashSet;
import java.util.Set;

class FolderPermalinkFragment$PermalinkPhotoActionListener extends DefaultSyncPhotoThumbnailViewActionListener {
    final FolderPermalinkFragment fragment;

    private FolderPermalinkFragment$PermalinkPhotoActionListener(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    /**
     * The byte argument is never read; this constructor only forwards to the private one.
     */
    FolderPermalinkFragment$PermalinkPhotoActionListener(FolderPermalinkFragment folderPermalinkFragment, byte b) {
        this(folderPermalinkFragment);
    }

    @Override
    public final void onPhotoClick(SyncPhotoRowElement syncPhotoRowElement, View view) {
        if (syncPhotoRowElement != null) {
            if (syncPhotoRowElement.getType() == SyncPhotoRowElementType.PHOTO_DOWNLOADING) {
                SyncPhotoGroup photoGroup = syncPhotoRowElement.getPhotoGroup();
                // A group that is null or has no photos shows nothing. The set removes duplicate
                // owners, so three photos from two owners give a set of two.
                if (photoGroup != null && !CollectionUtil.isEmpty(photoGroup.getPhotos())) {
                    Set hashSet = new HashSet();
                    for (SyncXPlatPhoto owner : photoGroup.getPhotos()) {
                        hashSet.add(owner.getOwner());
                    }
                    fragment.showUploadingDialog(hashSet);
                }
            } else if (syncPhotoRowElement.getType() == SyncPhotoRowElementType.PHOTO) {
                // Opens the gallery over the group's displayable photos with the tapped photo as
                // the selection, passing along the fragment's current selectionMode and
                // selectionController. Row types other than the two checked here do nothing on
                // tap.
                SyncGalleryFragment.launchWithSelection(fragment.rowProcessor.getDisplayablePhotos(syncPhotoRowElement.getPhotoGroup()), fragment.folderId, syncPhotoRowElement.getPhoto(), view, fragment.transitionManager, "FolderPermalinkFragment", fragment, fragment.selectionMode, fragment.selectionController);
            }
        }
    }

    @Override
    public final void onPhotoLongClick(SyncPhotoRowElement syncPhotoRowElement) {
        if (syncPhotoRowElement != null) {
            SyncXPlatPhoto photo = syncPhotoRowElement.getPhoto();
            if (photo != null) {
                // Rows without a photo ignore the long press. The pressed photo is selected before
                // selection mode is switched on, and entering the mode is logged under the current
                // mode's logging name.
                fragment.selectionController.setSelected(photo, true);
                fragment.setSelectionMode(true);
                fragment.loggingUtil.logEnterSelectionMode(FolderPermalinkFragment.getModeLoggingName(fragment.mode), true);
            }
        }
    }

    @Override
    public final void onSelectionMarkClick(SyncPhotoRowElement syncPhotoRowElement) {
        // The element argument is not read; only the controller's state counts. If selection mode
        // is on and the controller reports no selection, selection mode ends.
        if (fragment.selectionMode && !fragment.selectionController.hasSelection()) {
            fragment.setSelectionMode(false);
        }
    }
}
