/*
 * Opens the people picker in invite mode when the member list is tapped. The picker is given the
 * folder's current participants, the fragment's suggested users, and the uuids of participants who
 * have not confirmed. A new FolderSyncEventListener is attached, which turns the picker's final
 * selection into member additions and removals. The handler reads fragment.folder, so it relies on
 * the folder having been loaded.
 */
package com.facebook.moments.ui.permalink;

import android.view.View;

import com.facebook.common.util.CollectionUtil;
import com.facebook.moments.data.utils.MembershipUtil;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolderMembership;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.ui.peoplepicker.PeoplePickerFragment;
import com.facebook.moments.ui.peoplepicker.PeoplePickerFragment$Mode;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;

class FolderPermalinkFragment$MemberListClickListener implements View.OnClickListener {
  final FolderPermalinkFragment fragment;

  private FolderPermalinkFragment$MemberListClickListener(FolderPermalinkFragment folderPermalinkFragment) {
    this.fragment = folderPermalinkFragment;
  }

  FolderPermalinkFragment$MemberListClickListener(FolderPermalinkFragment folderPermalinkFragment, byte b) {
    this(folderPermalinkFragment);
  }

  private void openPeoplePicker() {
    ImmutableMap<String, SyncXPlatFolderMembership> memberships = this.fragment.folder.getMemberships();
    ImmutableList<SyncXPlatUser> members = MembershipUtil.getParticipants(memberships.values());
    // Pending means listed as a participant but not confirmed according to the memberships map.
    // Only these uuids are passed on as pending.
    ArrayList<String> pendingUuids = new ArrayList<>();
    for (SyncXPlatUser syncXPlatUser : members) {
      if (!MembershipUtil.isConfirmed(syncXPlatUser, memberships)) {
        pendingUuids.add(syncXPlatUser.getUuid());
      }
    }
    if (CollectionUtil.isNotEmpty(this.fragment.suggestedUsers) && !Strings.isNullOrEmpty(this.fragment.folderId)) {
      this.fragment.syncDataManager.usersByUuids(SyncModelUtils.getUuids(this.fragment.suggestedUsers));
    }
    // The picker is opened through the fragment's transitionManager, tagged with this fragment's
    // name and the "permalink_inline_members" source string.
    PeoplePickerFragment.newInstanceForTransition(this.fragment.transitionManager, "FolderPermalinkFragment", PeoplePickerFragment$Mode.INVITE_PEOPLE, new FolderPermalinkFragment$FolderSyncEventListener(this.fragment, (byte) 0), members, this.fragment.suggestedUsers, pendingUuids, "permalink_inline_members");
  }

  @Override
  public void onClick(View view) {
    openPeoplePicker();
  }
}
