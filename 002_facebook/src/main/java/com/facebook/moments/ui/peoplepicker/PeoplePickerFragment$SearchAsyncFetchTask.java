/*
 * Fetch task for one search query: it filters the fragment's allFriends by name and shows the
 * matches as a flat list without section headers.
 */
package com.facebook.moments.ui.peoplepicker;

import com.facebook.moments.common.AsyncFetchTask;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;

class PeoplePickerFragment$SearchAsyncFetchTask implements AsyncFetchTask {
  final PeoplePickerFragment fragment;
  /**
   * Fixed at construction; searchUsers makes a new task for every non-empty query and cancels the
   * previous search first.
   */
  private String query;

	@Override
  public final ListenableFuture onFetched(@Nullable Object result) {
    return onSearchResults((ImmutableList<SyncXPlatUser>) result);
  }

	@Override
  public final Object fetch() {
    return fetchMatches();
  }

  public PeoplePickerFragment$SearchAsyncFetchTask(PeoplePickerFragment fragment, String query) {
    this.fragment = fragment;
    this.query = query;
  }

  private ImmutableList<SyncXPlatUser> fetchMatches() {
    // allFriends is whatever the last friends fetch stored.
    return fragment.syncDataManager.filterUsersByName(fragment.allFriends, query);
  }

  private ListenableFuture<ImmutableList<SyncXPlatUser>> onSearchResults(@Nullable ImmutableList<SyncXPlatUser> matches) {
    return PeoplePickerFragment.callShowSearchResults(fragment, matches);
  }
}
