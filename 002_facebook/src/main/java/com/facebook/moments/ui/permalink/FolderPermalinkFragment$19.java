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
    public final ListenableFuture onFetched(Object obj) {
        return applyPhotos((ImmutableList) obj);
    }

    @Override
    public final Object fetch() {
        return loadPhotos();
    }

    private ImmutableList<SyncXPlatPhoto> loadPhotos() {
        return ImmutableList.copyOf(this.fragment.syncDataManager.favoritedPhotos());
    }

    private ListenableFuture<ImmutableList<SyncXPlatPhoto>> applyPhotos(ImmutableList<SyncXPlatPhoto> immutableList) {
        // Photos are stored before onPhotosLoaded so that it sees the new list.
        this.fragment.photos = immutableList;
        this.fragment.refreshTitleBarButtons();
        // Completes at once because nothing further is awaited.
        return Futures.immediateFuture(null);
    }
}
