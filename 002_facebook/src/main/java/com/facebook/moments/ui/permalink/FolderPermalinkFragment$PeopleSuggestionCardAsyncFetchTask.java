/*
 * Loads the people suggestions for the fragment's peopleSyncUuid and stores them on the fragment.
 * It writes the same suggestionDisplayUnits field as the folder suggestion task, so the task that
 * runs last wins.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.moments.common.AsyncFetchTask;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

class FolderPermalinkFragment$PeopleSuggestionCardAsyncFetchTask implements AsyncFetchTask {
  final FolderPermalinkFragment fragment;

  private FolderPermalinkFragment$PeopleSuggestionCardAsyncFetchTask(FolderPermalinkFragment folderPermalinkFragment) {
    this.fragment = folderPermalinkFragment;
  }

  FolderPermalinkFragment$PeopleSuggestionCardAsyncFetchTask(FolderPermalinkFragment folderPermalinkFragment, byte b) {
    this(folderPermalinkFragment);
  }

  @Override
  public final Object fetch() {
    return this.fragment.suggestionStore.getPeopleSuggestionOfUser(this.fragment.peopleSyncUuid);
  }

  @Override
  public final ListenableFuture onFetched(Object suggestions) {
    // The result is cast without a check, so getPeopleSuggestionOfUser must return an
    // ImmutableList.
    this.fragment.suggestionDisplayUnits = (ImmutableList) suggestions;
    return Futures.immediateFuture(null);
  }
}
