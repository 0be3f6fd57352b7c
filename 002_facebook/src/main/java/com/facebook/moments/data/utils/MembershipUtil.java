/*
 * Static helpers that pull participant users out of folder-membership records and check whether a
 * user's membership is confirmed. A membership counts as confirmed when it exists in a map keyed
 * by user uuid and its confirmed date is nonzero.
 */
package com.facebook.moments.data.utils;

import com.facebook.moments.model.xplat.generated.SyncXPlatFolderMembership;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.Collection;
import java.util.Map;

public class MembershipUtil {

    /**
     * Keys are copied unchanged from the input map. A null map throws, unlike getParticipants.
     * Guava's builder throws NullPointerException on a null participant and rejects duplicate
     * keys.
     */
    public static ImmutableMap<String, SyncXPlatUser> getParticipantsByUuid(Map<String, SyncXPlatFolderMembership> folderMemberships) {
        ImmutableMap.Builder<String, SyncXPlatUser> participantsByUuidBuilder = ImmutableMap.builder();
        for (Map.Entry<String, SyncXPlatFolderMembership> entry : folderMemberships.entrySet()) {
            participantsByUuidBuilder.put(entry.getKey(), entry.getValue().getParticipant());
        }

        return participantsByUuidBuilder.build();
    }

    public static ImmutableList<SyncXPlatUser> getParticipants(Collection<SyncXPlatFolderMembership> folderMemberships) {
        return buildParticipants(folderMemberships);
    }

    /**
     * A null collection yields an empty list. Otherwise participants follow the collection's
     * iteration order, and a null participant makes the Guava builder throw.
     */
    private static ImmutableList<SyncXPlatUser> buildParticipants(Collection<SyncXPlatFolderMembership> folderMemberships) {
        if (folderMemberships == null) {
            return ImmutableList.of();
        }
        ImmutableList.Builder<SyncXPlatUser> participants = ImmutableList.builder();
        for (SyncXPlatFolderMembership membership : folderMemberships) {
            participants.add(membership.getParticipant());
        }
        return participants.build();
    }

    /**
     * Returns false for a null user or a null map before touching either; otherwise it defers to
     * the uuid overload.
     */
    public static boolean isConfirmed(SyncXPlatUser user, ImmutableMap<String, SyncXPlatFolderMembership> memberships) {
        return user != null && memberships != null && isConfirmed(user.getUuid(), memberships);
    }

    /**
     * A missing uuid gives false, and so does a membership whose confirmed date is 0; any nonzero
     * date gives true. This overload checks only the uuid for null, not the map.
     */
    public static boolean isConfirmed(String userUuid, ImmutableMap<String, SyncXPlatFolderMembership> memberships) {
        if (userUuid == null) {
            return false;
        }
        SyncXPlatFolderMembership userMembership = memberships.get(userUuid);
        return userMembership != null && userMembership.getConfirmedDate() != 0;
    }

}
