/*
 * Loads the suggestion display units for the fragment's folderId and stores them on the fragment.
 * It writes the same suggestionDisplayUnits field as the people-suggestion task, so whichever of
 * the two runs last decides what the fragment shows.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.moments.common.AsyncFetchTask;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

class FolderPermalinkFragment$FolderSuggestionCardAsyncFetchTask implements AsyncFetchTask {
  final FolderPermalinkFragment fragment;

  private FolderPermalinkFragment$FolderSuggestionCardAsyncFetchTask(FolderPermalinkFragment folderPermalinkFragment) {
    this.fragment = folderPermalinkFragment;
  }

  FolderPermalinkFragment$FolderSuggestionCardAsyncFetchTask(FolderPermalinkFragment folderPermalinkFragment, byte b) {
    this(folderPermalinkFragment);
  }

  @Override
  public final Object fetch() {
    return this.fragment.suggestionStore.getSuggestionsForFolder(this.fragment.folderId);
  }

  @Override
  public final ListenableFuture onFetched(Object suggestions) {
    // The result is cast without a check, so fetch must keep returning an ImmutableList.
    this.fragment.suggestionDisplayUnits = (ImmutableList) suggestions;
    return Futures.immediateFuture(null);
  }
}
