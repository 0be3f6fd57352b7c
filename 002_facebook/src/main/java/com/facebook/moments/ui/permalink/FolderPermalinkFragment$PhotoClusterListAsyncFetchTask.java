/*
 * In fetch, loads the folder's activity photo clusters, keyed by folderId and
 * highlightedNotificationUuid. In onFetched, it stores them on the fragment, derives the flat
 * photo list from them and refreshes the title bar buttons.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.moments.common.AsyncFetchTask;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoCluster;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

class FolderPermalinkFragment$PhotoClusterListAsyncFetchTask implements AsyncFetchTask {
    final FolderPermalinkFragment fragment;

    private FolderPermalinkFragment$PhotoClusterListAsyncFetchTask(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    FolderPermalinkFragment$PhotoClusterListAsyncFetchTask(FolderPermalinkFragment folderPermalinkFragment, byte b) {
        this(folderPermalinkFragment);
    }

    @Override
    public final /* synthetic */ ListenableFuture onFetched(Object clusters) {
        return applyClusters((ImmutableList) clusters);
    }

    @Override
    public final /* synthetic */ Object fetch() {
        return loadClusters();
    }

    private ImmutableList<SyncXPlatPhotoCluster> loadClusters() {
        return fragment.syncDataManager.activityPhotoClustersForFolder(fragment.folderId, fragment.highlightedNotificationUuid);
    }

    private ListenableFuture applyClusters(ImmutableList<SyncXPlatPhotoCluster> clusters) {
        fragment.photoClusters = clusters;
        // Runs after photoClusters is replaced and before the title bar refresh, so derivation and
        // refresh both come after the new clusters are in place.
        fragment.derivePhotosFromClusters();
        fragment.refreshTitleBarButtons();
        // Completes at once with null; the future carries no result, only the signal that the
        // update is done.
        return Futures.immediateFuture(null);
    }
}
