/*
 * Wraps one user so that the picker's list can hold people next to its header items.
 */
package com.facebook.moments.ui.peoplepicker;

import com.facebook.moments.model.xplat.generated.SyncXPlatUser;

/**
 * A person in the people picker's list.
 */
public class PeoplePickerPeopleItem implements PeoplePickerListItem {
  private final SyncXPlatUser user;

  public PeoplePickerPeopleItem(SyncXPlatUser user) {
    this.user = user;
  }

  public final SyncXPlatUser getUser() {
    return user;
  }
}
