/*
 * Sorts the members of a moment, leaving out the current user, into favourited, joined and invited
 * groups. The result is kept as two parallel immutable lists, one of users and one of avatar
 * types, which getCount, getUser and getAvatarType read by position. Both update methods go
 * through update, which rebuilds the lists from the folder's memberships and reports whether
 * anything changed, so a caller can skip redrawing on false.
 */
package com.facebook.moments.ui.gallery;

import android.content.Context;

import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.data.utils.MembershipUtil;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolder;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolderMembership;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;

/**
 * The people a moment or a photo is shared with, other than the logged-in user, each with the way
 * its avatar is drawn: members who favourited the photo first, then joined members, then invited
 * ones.
 */
public class SyncPhotoRecipientAdapter {
  private final Context context;
  private final SyncDataManager dataManager;
  private final String currentUserUuid;
  /**
   * users and avatarTypes always have the same length, and entry i of one belongs to entry i of
   * the other. Both start empty, so getCount is zero until the first update.
   */
  private ImmutableList<SyncXPlatUser> users = ImmutableList.of();
  private ImmutableList<SyncPhotoRecipientAdapter$AvatarType> avatarTypes = ImmutableList.of();

  public SyncPhotoRecipientAdapter(
      Context context, SyncDataManager dataManager, String currentUserUuid) {
    this.context = context;
    this.dataManager = dataManager;
    this.currentUserUuid = currentUserUuid;
  }

  /** Returns true when the recipients changed. */
  public final boolean updateForFolder(SyncXPlatFolder folder) {
    // With an empty favourites list, nobody lands in the FAVORITED group.
    return update(folder, ImmutableList.<SyncXPlatUser>of());
  }

  /** Returns true when the recipients changed. */
  public final boolean updateForPhoto(SyncXPlatPhoto photo) {
    return update(photo.getFolder(), dataManager.favoritesOfPhoto(photo.getObjectUUID()));
  }

  private boolean update(SyncXPlatFolder folder, List<SyncXPlatUser> favoritedBy) {
    List<SyncXPlatUser> favorited = new ArrayList<>();
    List<SyncXPlatUser> joined = new ArrayList<>();
    List<SyncXPlatUser> invited = new ArrayList<>();
    // A null folder is treated as a folder with no memberships.
    ImmutableMap<String, SyncXPlatFolderMembership> memberships =
        folder == null ? ImmutableMap.<String, SyncXPlatFolderMembership>of() : folder.getMemberships();
    // Each participant goes into one group, checked in order: favourited beats joined, and joined
    // beats invited. For participants A, B and C, with B among the favourites, A confirmed and C
    // not, the result is users B, A, C with types FAVORITED, JOINED, INVITED.
    for (SyncXPlatUser user : MembershipUtil.getParticipants(memberships.values())) {
      if (Objects.equal(user.getUuid(), currentUserUuid)) {
        continue;
      }
      if (containsUser(favoritedBy, user)) {
        favorited.add(user);
      } else if (MembershipUtil.isConfirmed(user, memberships)) {
        joined.add(user);
      } else {
        invited.add(user);
      }
    }
    ImmutableList.Builder<SyncXPlatUser> newUsers = ImmutableList.builder();
    ImmutableList.Builder<SyncPhotoRecipientAdapter$AvatarType> newTypes = ImmutableList.builder();
    add(newUsers, newTypes, favorited, SyncPhotoRecipientAdapter$AvatarType.FAVORITED);
    add(newUsers, newTypes, joined, SyncPhotoRecipientAdapter$AvatarType.JOINED);
    add(newUsers, newTypes, invited, SyncPhotoRecipientAdapter$AvatarType.INVITED);
    ImmutableList<SyncXPlatUser> builtUsers = newUsers.build();
    ImmutableList<SyncPhotoRecipientAdapter$AvatarType> builtTypes = newTypes.build();
    // If both rebuilt lists equal the stored ones element by element, the stored lists are kept
    // and false is returned.
    if (builtUsers.equals(users) && builtTypes.equals(avatarTypes)) {
      return false;
    }
    users = builtUsers;
    avatarTypes = builtTypes;
    return true;
  }

  /**
   * Matches users by uuid rather than by object, using Objects.equal, so two null uuids count as
   * the same user.
   */
  private static boolean containsUser(List<SyncXPlatUser> list, SyncXPlatUser user) {
    for (SyncXPlatUser other : list) {
      if (Objects.equal(other.getUuid(), user.getUuid())) {
        return true;
      }
    }
    return false;
  }

  private static void add(
      ImmutableList.Builder<SyncXPlatUser> users,
      ImmutableList.Builder<SyncPhotoRecipientAdapter$AvatarType> types,
      List<SyncXPlatUser> group,
      SyncPhotoRecipientAdapter$AvatarType type) {
    for (SyncXPlatUser user : group) {
      users.add(user);
      types.add(type);
    }
  }

  public final int getCount() {
    return users.size();
  }

  public final SyncXPlatUser getUser(int position) {
    return users.get(position);
  }

  public final SyncPhotoRecipientAdapter$AvatarType getAvatarType(int position) {
    return avatarTypes.get(position);
  }
}
