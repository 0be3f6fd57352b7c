/*
 * Loads the fragment's folder by folderId on the fetch step and publishes it into fragment.folder
 * on the fetched step. A folder the logged-in viewer no longer belongs to is returned as null, so
 * the fragment then holds no folder at all. Membership is checked against the viewer id with the
 * fb prefix added, which is how the memberships map is keyed.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.moments.common.AsyncFetchTask;
import com.facebook.moments.data.utils.MembershipUtil;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolder;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;

class FolderPermalinkFragment$FolderAsyncFetchTask implements AsyncFetchTask {
  final FolderPermalinkFragment fragment;

  private FolderPermalinkFragment$FolderAsyncFetchTask(FolderPermalinkFragment folderPermalinkFragment) {
    this.fragment = folderPermalinkFragment;
  }

  FolderPermalinkFragment$FolderAsyncFetchTask(FolderPermalinkFragment folderPermalinkFragment, byte b) {
    this(folderPermalinkFragment);
  }

  @Override
  public final Object fetch() {
    SyncXPlatFolder folder = this.fragment.syncDataManager.folder(this.fragment.folderId);
    // The viewer is no longer a member of this folder, so drop it.
    if (!(folder == null || folder.getMemberships().containsKey(SyncModelUtils.addFbPrefix(this.fragment.loggedInUserIdProvider.get())))) {
      folder = null;
    }
    return folder;
  }

  @Override
  public final ListenableFuture onFetched(@Nullable Object folder) {
    FolderPermalinkFragment folderPermalinkFragment = this.fragment;
    // A null result is stored too, so a dropped folder clears any folder the fragment held before.
    folderPermalinkFragment.folder = (SyncXPlatFolder) folder;
    // Nothing remains to wait for, so an already-completed future is returned.
    return Futures.immediateFuture(null);
  }
}
