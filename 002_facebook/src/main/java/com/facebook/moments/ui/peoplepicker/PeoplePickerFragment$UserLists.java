package com.facebook.moments.ui.peoplepicker;

import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.google.common.collect.ImmutableList;

/**
 * The friends fetched for the picker, and the people it lists: the friends and the preselected
 * people who are not friends.
 */
class PeoplePickerFragment$UserLists {
  /**
   * Both lists are immutable, so holders cannot change through them what the picker lists.
   */
  final PeoplePickerFragment fragment;
  final ImmutableList<SyncXPlatUser> friends;
  final ImmutableList<SyncXPlatUser> unlisted;

  PeoplePickerFragment$UserLists(PeoplePickerFragment fragment,
      ImmutableList<SyncXPlatUser> friends, ImmutableList<SyncXPlatUser> unlisted) {
    this.fragment = fragment;
    this.friends = friends;
    this.unlisted = unlisted;
  }
}
