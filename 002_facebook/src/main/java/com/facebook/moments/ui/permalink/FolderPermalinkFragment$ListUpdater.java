package com.facebook.moments.ui.permalink;

import com.facebook.moments.common.AsyncCallable;

/**
 * Rebuilds the list model from the fragment's current data when called.
 */
class FolderPermalinkFragment$ListUpdater implements AsyncCallable {
  final FolderPermalinkFragment fragment;

  private FolderPermalinkFragment$ListUpdater(FolderPermalinkFragment folderPermalinkFragment) {
    this.fragment = folderPermalinkFragment;
  }

  FolderPermalinkFragment$ListUpdater(FolderPermalinkFragment folderPermalinkFragment, byte b) {
    this(folderPermalinkFragment);
  }

  @Override
  public Object call() {
    return this.fragment.listModelUpdater.update(this.fragment.listModel);
  }
}
