package com.facebook.moments.common;

import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

public class SyncUtils {

  /**
   * Returns the uuids of the users that are not in the existing user list and not equal to the
   * prefixed candidate uuid. Returns an empty list if the candidate uuid is null.
   */
  public static List<String> getNewUserUuids(
    String candidateUuid,
    List<SyncXPlatUser> existingUsers,
    List<SyncXPlatUser> users) {
    // Order follows users, and duplicates within users are kept.
    List<String> newUserUuids = Lists.newArrayList();
    if (candidateUuid == null) {
      return newUserUuids;
    }

    // Existing uuids are compared as-is, but the candidate gets the fb prefix. This assumes user
    // uuids already carry it.
    candidateUuid = SyncModelUtils.addFbPrefix(candidateUuid);
    Set<String> existingUserUuids = Sets.newHashSet();
    for (SyncXPlatUser user : existingUsers) {
      existingUserUuids.add(user.getUuid());
    }

    for (SyncXPlatUser user : users) {
      if (!candidateUuid.equals(user.getUuid()) &&
        !existingUserUuids.contains(user.getUuid())) {
        newUserUuids.add(user.getUuid());
      }
    }
    return newUserUuids;
  }
}
