/*
 * Fetch task that loads the friends list and derives the unlisted list shown when the search is
 * empty: all friends, followed by any preselected users who are not friends. onFetched applies the
 * result, updating the fragment's lists and preselection only when their contents changed.
 */
package com.facebook.moments.ui.peoplepicker;

import com.facebook.moments.common.AsyncFetchTask;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.Iterator;

import javax.annotation.Nullable;

class PeoplePickerFragment$FriendsListAsyncFetchTask implements AsyncFetchTask {
  final PeoplePickerFragment fragment;

	private PeoplePickerFragment$FriendsListAsyncFetchTask(PeoplePickerFragment fragment) {
    this.fragment = fragment;
  }

  PeoplePickerFragment$FriendsListAsyncFetchTask(PeoplePickerFragment fragment, byte marker) {
    this(fragment);
  }

	@Override
  public final ListenableFuture onFetched(@Nullable Object result) {
    return onFriendsFetched((PeoplePickerFragment$UserLists) result);
  }

	@Override
  public final Object fetch() {
    return fetchFriends();
  }

  private PeoplePickerFragment$UserLists fetchFriends() {
    ImmutableList<SyncXPlatUser> users = fragment.syncDataManager.friends();
    ImmutableList.Builder<SyncXPlatUser> unlistedBuilder = new ImmutableList.Builder<SyncXPlatUser>();
    // Keyed by uuid, so preselected users that share a uuid collapse to one entry.
    HashMap<String, SyncXPlatUser> preselectedUserMap = Maps.newHashMap();
    for (Iterator iterator = fragment.preselectedUsers.iterator(); iterator.hasNext(); ) {
      SyncXPlatUser user = (SyncXPlatUser) iterator.next();
      preselectedUserMap.put(user.getUuid(), user);
    }
    for (SyncXPlatUser user : users) {
      unlistedBuilder.add(user);
      // Preselected users who are already friends drop out here. Example: friends A, B and
      // preselected B, C give unlisted A, B, C.
      if (preselectedUserMap.containsKey(user.getUuid())) {
        preselectedUserMap.remove(user.getUuid());
      }
    }
    unlistedBuilder.addAll(preselectedUserMap.values());
    ImmutableList<SyncXPlatUser> unlisted = unlistedBuilder.build();
    return new PeoplePickerFragment$UserLists(fragment, users, unlisted);
  }

  private ListenableFuture<PeoplePickerFragment$UserLists> onFriendsFetched(@Nullable PeoplePickerFragment$UserLists friendsAndPreselect) {
    // A null result leaves all fragment state unchanged.
    if (friendsAndPreselect != null) {
      // allFriends is replaced only when its elements differ, so an unchanged fetch keeps the
      // current list instance.
      if (fragment.allFriends == null || !SyncModelUtils.haveSameElements(fragment.allFriends,
          friendsAndPreselect.friends)) {
        fragment.allFriends = friendsAndPreselect.friends;
      }
      // A changed unlisted list first selects the still-pending preselected users, then rebuilds
      // the avatar strip.
      if (!SyncModelUtils.haveSameElements(fragment.unlistedUsers, friendsAndPreselect.unlisted)) {
        fragment.unlistedUsers = friendsAndPreselect.unlisted;
        PeoplePickerFragment.callSelectPreselectedUsers(fragment, fragment.unlistedUsers);
        fragment.refreshContributors();
      }
    }
    return Futures.immediateFuture(null);
  }
}
