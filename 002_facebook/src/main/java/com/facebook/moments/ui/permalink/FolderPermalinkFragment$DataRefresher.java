/*
 * Builds a refresh future chosen by the fragment's mode and attaches the UI callback to it. call
 * delegates to refresh, which picks the fetch, registers the success and failure handler on the UI
 * executor, and returns that same future so callers can wait on it.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.moments.common.AsyncCallable;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

class FolderPermalinkFragment$DataRefresher implements AsyncCallable {
    final FolderPermalinkFragment fragment;

    private FolderPermalinkFragment$DataRefresher(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    FolderPermalinkFragment$DataRefresher(FolderPermalinkFragment folderPermalinkFragment, byte b) {
        this(folderPermalinkFragment);
    }

    @Override
    public ListenableFuture<?> call() {
        return refresh();
    }

    private ListenableFuture<?> refresh() {
        ListenableFuture future;
        // People folders, normal folders and favorites each use their own fetch on the fragment.
        switch (this.fragment.mode) {
            case PEOPLE_FOLDER:
                future = this.fragment.fetchPhotoAndPeopleFutures();
                break;
            case NORMAL_FOLDER:
                future = this.fragment.getRefreshFuture();
                break;
            case SMART_FOLDER:
                // Smart folders have nothing to fetch; the already-completed future still runs the
                // callback.
                future = Futures.immediateFuture(null);
                break;
            case FAVORITES:
                future = this.fragment.fetchFolderData();
                break;
            default:
                // Any mode outside these four cases throws.
                throw new IllegalStateException("Unsupported folder type");
        }
        // The callback runs on the UI executor, so it can touch views.
        Futures.addCallback(future, new FolderPermalinkFragment$DataRefresher$1(this), this.fragment.uiExecutor);
        return future;
    }
}
