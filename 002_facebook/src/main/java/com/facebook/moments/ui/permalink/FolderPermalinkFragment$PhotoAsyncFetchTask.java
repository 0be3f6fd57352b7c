/*
 * In fetch, loads the photos of the person identified by the fragment's peopleSyncUuid from the
 * sync data manager. In onFetched, it stores them as the fragment's photos and refreshes the title
 * bar buttons. The returned future is already complete with null, so nothing is left to wait for.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.moments.common.AsyncFetchTask;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

class FolderPermalinkFragment$PhotoAsyncFetchTask implements AsyncFetchTask {
    final FolderPermalinkFragment fragment;

    private FolderPermalinkFragment$PhotoAsyncFetchTask(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    FolderPermalinkFragment$PhotoAsyncFetchTask(FolderPermalinkFragment folderPermalinkFragment, byte b) {
        this(folderPermalinkFragment);
    }

    @Override
    public final /* synthetic */ ListenableFuture onFetched(Object photos) {
        return applyPhotos((ImmutableList) photos);
    }

    @Override
    public final /* synthetic */ Object fetch() {
        return loadPhotos();
    }

    /**
     * peopleSyncUuid is read at fetch time, so it has to be set on the fragment before the task
     * runs.
     */
    private ImmutableList<SyncXPlatPhoto> loadPhotos() {
        return fragment.syncDataManager.photosOfPerson(fragment.peopleSyncUuid);
    }

    private ListenableFuture<ImmutableList<SyncXPlatPhoto>> applyPhotos(ImmutableList<SyncXPlatPhoto> photos) {
        fragment.photos = photos;
        fragment.refreshTitleBarButtons();
        return Futures.immediateFuture(null);
    }
}
