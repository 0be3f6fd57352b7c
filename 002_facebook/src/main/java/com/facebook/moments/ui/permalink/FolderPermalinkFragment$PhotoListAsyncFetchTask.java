/*
 * In fetch, loads the photos of the folder named by the fragment's folderId. In onFetched, it
 * replaces the fragment's photos list and refreshes the title bar buttons. It follows the same
 * fetch-then-apply shape as the person and cluster tasks; only the query and the fields written
 * differ.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.moments.common.AsyncFetchTask;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

class FolderPermalinkFragment$PhotoListAsyncFetchTask implements AsyncFetchTask {
    final FolderPermalinkFragment fragment;

    private FolderPermalinkFragment$PhotoListAsyncFetchTask(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    FolderPermalinkFragment$PhotoListAsyncFetchTask(FolderPermalinkFragment folderPermalinkFragment, byte b) {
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

    private ImmutableList<SyncXPlatPhoto> loadPhotos() {
        return fragment.syncDataManager.photosOfFolder(fragment.folderId);
    }

    private ListenableFuture applyPhotos(ImmutableList<SyncXPlatPhoto> photos) {
        fragment.photos = photos;
        fragment.refreshTitleBarButtons();
        // The returned future is already done with null, so nothing waits on it.
        return Futures.immediateFuture(null);
    }
}
