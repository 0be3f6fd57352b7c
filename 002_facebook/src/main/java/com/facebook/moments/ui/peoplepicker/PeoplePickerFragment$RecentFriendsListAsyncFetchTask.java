/*
 * Fetch task that loads the recently active friends from the sync data manager and stores them in
 * the fragment's recentUsers, which buildListItems reads for the recent section.
 */
package com.facebook.moments.ui.peoplepicker;

import com.facebook.moments.common.AsyncFetchTask;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;

class PeoplePickerFragment$RecentFriendsListAsyncFetchTask implements AsyncFetchTask {
  final PeoplePickerFragment fragment;

  private PeoplePickerFragment$RecentFriendsListAsyncFetchTask(PeoplePickerFragment fragment) {
    this.fragment = fragment;
  }

  PeoplePickerFragment$RecentFriendsListAsyncFetchTask(PeoplePickerFragment fragment, byte marker) {
    this(fragment);
  }

	@Override
  public final ListenableFuture onFetched(@Nullable Object result) {
    return onRecentFriendsFetched((ImmutableList<SyncXPlatUser>) result);
  }

	@Override
  public final Object fetch() {
    return fetchRecentFriends();
  }

  private ImmutableList<SyncXPlatUser> fetchRecentFriends() {
    return fragment.syncDataManager.recentlyActiveFriends();
  }

  private ListenableFuture<ImmutableList<SyncXPlatUser>> onRecentFriendsFetched(@Nullable ImmutableList<SyncXPlatUser> recentFriends) {
    // Stored without comparison, replacing the previous list on every refresh; the list itself is
    // redrawn only later, when DataRefresher schedules a list update after both fetches.
    fragment.recentUsers = recentFriends;
    return Futures.immediateFuture(null);
  }
}
