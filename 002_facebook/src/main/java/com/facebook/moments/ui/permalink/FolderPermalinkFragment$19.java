/*
 * Two-step load of the favorited photos: fetch copies the data manager's favorites into an
 * ImmutableList, and onFetched stores that list on the fragment and rebuilds the title-bar
 * buttons. The returned future is already complete with null, so nothing waits on further work.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.moments.common.AsyncFetchTask;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

class FolderPermalinkFragment$19 implements AsyncFetchTask {
    final FolderPermalinkFragment fragment;

    FolderPermalinkFragment$19(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    @Override
    public final ListenableFuture onFetched(Object photos) {
        return applyPhotos((ImmutableList) photos);
    }

    @Override
    public final Object fetch() {
        return loadPhotos();
    }

    private ImmutableList<SyncXPlatPhoto> loadPhotos() {
        // The copy is a fixed snapshot that later changes to the source do not affect.
        return ImmutableList.copyOf(this.fragment.syncDataManager.favoritedPhotos());
    }

    private ListenableFuture<ImmutableList<SyncXPlatPhoto>> applyPhotos(ImmutableList<SyncXPlatPhoto> photos) {
        // The list is set before the buttons are rebuilt, so select-all and clear act on the new
        // photos.
        this.fragment.photos = photos;
        this.fragment.refreshTitleBarButtons();
        return Futures.immediateFuture(null);
    }
}
