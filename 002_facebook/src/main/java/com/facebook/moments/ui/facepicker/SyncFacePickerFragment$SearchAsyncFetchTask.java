/*
 * Runs one face-picker search in the two steps of AsyncFetchTask: fetch filters the fragment's
 * allFriends by the query, then onFetched stores the result as the fragment's users and tells the
 * list adapter to redraw. The query is fixed when the task is built, so each new search needs its
 * own task.
 */
package com.facebook.moments.ui.facepicker;

import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.facebook.moments.common.AsyncFetchTask;

import javax.annotation.Nullable;

/**
 * Finds the friends whose name matches the face picker's search, and lists them.
 */
class SyncFacePickerFragment$SearchAsyncFetchTask implements AsyncFetchTask {
  private final SyncFacePickerFragment fragment;
  private final String query;

  SyncFacePickerFragment$SearchAsyncFetchTask(SyncFacePickerFragment fragment, String query) {
    this.fragment = fragment;
    this.query = query;
  }

  @Override
  public final Object fetch() {
    return fragment.syncDataManager.filterUsersByName(fragment.allFriends, query);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final ListenableFuture onFetched(@Nullable Object result) {
    // A null result becomes an empty list, so the adapter's getCount never calls size on null.
    fragment.users = result == null
        ? ImmutableList.<SyncXPlatUser>of() : (ImmutableList<SyncXPlatUser>) result;
    fragment.userListAdapter.notifyDataSetChanged();
    // No further work follows, so an already completed future is returned.
    return Futures.immediateFuture(null);
  }
}
