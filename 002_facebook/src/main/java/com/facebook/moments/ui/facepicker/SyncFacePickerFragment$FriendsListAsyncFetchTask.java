/*
 * Loads the friend list, including the current user, and applies it to the fragment: it stores the
 * list, preselects face-recognized friends, refreshes the shown list and completes loadFuture,
 * which the transition-in waits on.
 */
package com.facebook.moments.ui.facepicker;

import com.facebook.moments.common.AsyncFetchTask;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;

class SyncFacePickerFragment$FriendsListAsyncFetchTask implements AsyncFetchTask {
    private final SyncFacePickerFragment fragment;

    SyncFacePickerFragment$FriendsListAsyncFetchTask(SyncFacePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final ListenableFuture onFetched(@Nullable Object result) {
        // The cast matches fetch, which returns an ImmutableList of users.
        return onFriendsLoaded((ImmutableList) result);
    }

    @Override
    public final Object fetch() {
        return loadFriends();
    }

    private ImmutableList<SyncXPlatUser> loadFriends() {
        return this.fragment.syncDataManager.friendsIncludingMe();
    }

    private ListenableFuture<ImmutableList<SyncXPlatUser>> onFriendsLoaded(
            @Nullable ImmutableList<SyncXPlatUser> friends) {
        // A null result counts as no friends, so the selection is still set and loadFuture still
        // completes.
        if (friends == null) {
            friends = ImmutableList.of();
        }
        this.fragment.allFriends = friends;
        // The selection listener is detached during preselection so that this bulk change does not
        // clear the search text; onSearchTextChanged then runs once directly.
        this.fragment.selectionController.removeListener(this.fragment.selectionListener);
        this.fragment.selectMatchingUsers(this.fragment.allFriends);
        this.fragment.onSearchTextChanged();
        this.fragment.selectionController.addListener(this.fragment.selectionListener);
        this.fragment.loadFuture.set(null);
        return Futures.immediateFuture(null);
    }
}
