/*
 * Fetches user suggestions for the folder and stores them on the fragment. The isFirstPage flag,
 * fixed at construction, is passed to the query and also picks where the result goes: true writes
 * suggestedUsers, and false writes folderMembers.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.moments.common.AsyncFetchTask;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

class FolderPermalinkFragment$SuggestedUsersAsyncFetchTask implements AsyncFetchTask {
    final FolderPermalinkFragment fragment;
    /**
     * Not final, but assigned only in the constructor, so one task instance always fetches and
     * stores the same kind of page.
     */
    private boolean isFirstPage;

    @Override
    public final /* synthetic */ ListenableFuture onFetched(Object suggestedUsers) {
        return applySuggestedUsers((ImmutableList) suggestedUsers);
    }

    @Override
    public final /* synthetic */ Object fetch() {
        return loadSuggestedUsers();
    }

    public FolderPermalinkFragment$SuggestedUsersAsyncFetchTask(FolderPermalinkFragment this$0, boolean isFirstPage) {
        this.fragment = this$0;
        this.isFirstPage = isFirstPage;
    }

    private ImmutableList<SyncXPlatUser> loadSuggestedUsers() {
        return fragment.syncDataManager.userSuggestionsForFolder(fragment.folderId, this.isFirstPage);
    }

    private ListenableFuture<ImmutableList<SyncXPlatUser>> applySuggestedUsers(ImmutableList<SyncXPlatUser> suggestedUsers) {
        // Each branch writes one field and leaves the other as it was. Nothing is redrawn here.
        if (this.isFirstPage) {
            fragment.suggestedUsers = suggestedUsers;
        } else {
            fragment.folderMembers = suggestedUsers;
        }
        return Futures.immediateFuture(null);
    }
}
