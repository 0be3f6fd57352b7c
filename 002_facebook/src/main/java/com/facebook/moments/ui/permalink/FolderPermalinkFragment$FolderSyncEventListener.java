/*
 * Receives the final selection from the people picker and turns it into membership changes for the
 * fragment's folder. It compares the selected users with the folder's current members, leaving out
 * the viewer, and splits the difference into removals and additions. Removals are sent to
 * syncDataManager right away. Additions go through the invite NUX callback first and are only
 * applied when that NUX finishes. It reads fragment.folder, so the folder must already be loaded.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.common.util.CollectionUtil;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.ui.allphotos.SyncEventListener;
import com.facebook.moments.ui.nux.SyncNuxUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class FolderPermalinkFragment$FolderSyncEventListener extends SyncEventListener {
  final FolderPermalinkFragment fragment;

  private FolderPermalinkFragment$FolderSyncEventListener(FolderPermalinkFragment folderPermalinkFragment) {
    this.fragment = folderPermalinkFragment;
  }

  FolderPermalinkFragment$FolderSyncEventListener(FolderPermalinkFragment folderPermalinkFragment, byte b) {
    this(folderPermalinkFragment);
  }

  @Override
  public final void onUsersUpdated(List<SyncXPlatUser> selectedUsers) {
    // Starts with every current member except the viewer; whoever is still left after the loop was deselected.
    Set removedUuids = new HashSet(SyncDataManager.memberMapOfFolder(this.fragment.folder).keySet());
    removedUuids.remove(SyncModelUtils.addFbPrefix(this.fragment.loggedInUserIdProvider.get()));
    List addedUsers = new ArrayList();
    ArrayList addedUuids = new ArrayList();
    for (SyncXPlatUser syncXPlatUser : selectedUsers) {
      String uuid = syncXPlatUser.getUuid();
      if (removedUuids.contains(uuid)) {
        removedUuids.remove(uuid);
      } else {
        addedUuids.add(uuid);
        addedUsers.add(syncXPlatUser);
      }
    }
    // Example: the members are {viewer, A, B} and the selection is [B, C]. The set starts as {A,
    // B}. B is matched and dropped, and C is new, so A gets removed and C waits to be added.
    List removedUuidList = new ArrayList();
    removedUuidList.addAll(removedUuids);
    if (CollectionUtil.isNotEmpty(removedUuidList)) {
      this.fragment.syncDataManager.removeFolderMembers(removedUuidList, this.fragment.folderId);
    }
    if (!addedUuids.isEmpty()) {
      // The NUX receives addedUuids through the callback, so nothing is added if the NUX is
      // cancelled.
      SyncNuxUtil.showMessengerInviteNuxIfNeeded(this.fragment.getContext(), this.fragment.sharedPreferences, new FolderPermalinkFragment$FolderSyncEventListener$1(this, addedUuids), this.fragment.photos);
    }
  }
}
