/*
 * Refreshes the owning all-photos fragment when the cached data store reports a CLOUD_PHOTOS
 * update. Other update types are ignored, and so is the photo index argument, so any cloud update
 * reloads the whole list.
 */
package com.facebook.moments.ui.allphotos;

import com.facebook.moments.data.CachedDataStoreListener;
import com.facebook.moments.data.CachedDataStoreListener.UpdateType;

class SyncAllPhotosFragment$AllPhotoFragmentOnDataLoadedListener implements CachedDataStoreListener {
    final SyncAllPhotosFragment fragment;

    private SyncAllPhotosFragment$AllPhotoFragmentOnDataLoadedListener(SyncAllPhotosFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The byte argument is never read. This constructor just forwards to the private one, giving
     * the fragment a package-visible way to build the listener.
     */
    SyncAllPhotosFragment$AllPhotoFragmentOnDataLoadedListener(SyncAllPhotosFragment fragment, byte b) {
        this(fragment);
    }

    @Override
    public final void onUpdate(final UpdateType updateType, final int photoFirstIndex) {
        if (updateType == UpdateType.CLOUD_PHOTOS) {
            this.fragment.refresh();
        }
    }
}
