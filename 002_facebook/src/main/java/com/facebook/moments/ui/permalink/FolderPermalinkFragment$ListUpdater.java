/*
 * Rebuilds the fragment's list rows by running the fragment's shared row-processing fetch task on
 * its async fetch executor. It returns that execution's future, so callers can chain work on the
 * rows being ready.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.moments.common.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;

class FolderPermalinkFragment$ListUpdater implements AsyncCallable {
  final FolderPermalinkFragment fragment;

  private FolderPermalinkFragment$ListUpdater(FolderPermalinkFragment folderPermalinkFragment) {
    this.fragment = folderPermalinkFragment;
  }

  FolderPermalinkFragment$ListUpdater(FolderPermalinkFragment folderPermalinkFragment, byte b) {
    this(folderPermalinkFragment);
  }

  @Override
  public ListenableFuture<?> call() {
    return this.fragment.asyncFetchExecutor.execute(this.fragment.rowProcessingFetchTask);
  }
}
