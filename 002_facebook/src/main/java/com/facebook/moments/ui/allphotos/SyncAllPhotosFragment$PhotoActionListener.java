/*
 * Opens the gallery when a thumbnail in the all-photos list is tapped. The gallery receives the
 * tapped row's whole photo group as the browsable set, plus the tapped photo and its shared view
 * for the transition. It also gets the fragment's transition manager and the fragment itself,
 * which, as a SyncGalleryLauncher, can supply the visible thumbnails.
 */
package com.facebook.moments.ui.allphotos;

import android.view.View;

import com.facebook.moments.model.SyncPhotoGroup;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.ui.base.DefaultSyncPhotoThumbnailViewActionListener;
import com.facebook.moments.ui.gallery.SyncGalleryFragment;
import com.facebook.moments.ui.listview.SyncPhotoRowElement;
import com.google.common.collect.ImmutableList;

class SyncAllPhotosFragment$PhotoActionListener extends DefaultSyncPhotoThumbnailViewActionListener {
    final SyncAllPhotosFragment fragment;

    private SyncAllPhotosFragment$PhotoActionListener(SyncAllPhotosFragment fragment) {
        super();
        this.fragment = fragment;
    }

    SyncAllPhotosFragment$PhotoActionListener(SyncAllPhotosFragment fragment, byte b) {
        this(fragment);
    }

    @Override
    public final void onPhotoClick(final SyncPhotoRowElement rowElement, final View sharedElement) {
        SyncPhotoGroup photoGroup = rowElement.getPhotoGroup();
        SyncXPlatPhoto photo = rowElement.getPhoto();
        // A row element without a photo group still launches the gallery, but with an empty photo
        // list. Only the tapped photo is then passed. The tag string and the false flag are passed
        // through unchanged.
        SyncGalleryFragment.launch(
                photoGroup == null
                        ? ImmutableList.of()
                        : photoGroup.getPhotos(),
                photo,
                sharedElement,
                this.fragment.transitionManager, "SyncTabFragment", this.fragment, false);
    }
}
