/*
 * Carries one friend entry of the search list: the user record, a display name and a count, with
 * getType fixed to FRIEND so it can be told apart from other items.
 */
package com.facebook.moments.ui.search;

import com.facebook.moments.model.xplat.generated.SyncXPlatUser;

public class FriendSearchItem implements SearchItem {
  SyncXPlatUser user;
  String name;
  int count;

  public FriendSearchItem(SyncXPlatUser user, String name, int count) {
    this.user = user;
    this.name = name;
    this.count = count;
  }

  @Override
  public final SearchItemType getType() {
    return SearchItemType.FRIEND; }

  public final String getName() {
    return name;
  }

  public final int getCount() {
    return count;
  }

  public final SyncXPlatUser getUser() {
    return user;
  }
}
