/*
 * Runs after the invite NUX for newly selected folder members is either completed or cancelled. It
 * holds the uuids that the sync listener collected as additions.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.moments.ui.nux.SyncNuxUtil;

import java.util.ArrayList;

class FolderPermalinkFragment$FolderSyncEventListener$1 implements SyncNuxUtil.AfterNuxCallback {
  final ArrayList addedUuids;
  final FolderPermalinkFragment$FolderSyncEventListener listener;

  FolderPermalinkFragment$FolderSyncEventListener$1(FolderPermalinkFragment$FolderSyncEventListener folderPermalinkFragment$FolderSyncEventListener, ArrayList arrayList) {
    this.listener = folderPermalinkFragment$FolderSyncEventListener;
    this.addedUuids = arrayList;
  }

  @Override
  public final void onNuxDone() {
    // Members are added to the folder only here, after the NUX completes.
    this.listener.fragment.syncDataManager.addFolderMembers(this.addedUuids, this.listener.fragment.folderId);
  }

  @Override
  public final void onNuxCancelled() {
    // On cancel, the cancellation is only logged and none of the collected users are added.
    this.listener.fragment.loggingUtil.logCancelNux("add_user_to_folder");
  }
}
