/*
 * Immutable folder value holding an id, a title, memberships keyed by string, an ordered list of
 * member ids and one more user id. It is built through the builder and passed through Android
 * Parcels. The builder turns incoming collections into Guava immutable ones, so later changes to a
 * caller's collection never reach a built folder. The parcel constructor reads the fields in the
 * order writeToParcel writes them, using ParcelableHelper for the map and the list.
 */
package com.facebook.moments.model.xplat.generated;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.moments.model.utils.ParcelableHelper;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * A shared folder, or the folder of the photos shared with one person.
 */
public final class SyncXPlatFolder implements Parcelable {
  private final String objectUUID;
  private final String title;
  private final ImmutableMap<String, SyncXPlatFolderMembership> memberships;
  private final ImmutableList<String> orderedMemberUUIDs;
  private final String peopleSyncUserUUID;

  private SyncXPlatFolder(Builder builder) {
    objectUUID = builder.objectUUID;
    title = builder.title;
    memberships = builder.memberships;
    orderedMemberUUIDs = builder.orderedMemberUUIDs;
    peopleSyncUserUUID = builder.peopleSyncUserUUID;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Nullable
  public String getObjectUUID() {
    return objectUUID;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  public ImmutableMap<String, SyncXPlatFolderMembership> getMemberships() {
    return memberships;
  }

  public ImmutableList<String> getOrderedMemberUUIDs() {
    return orderedMemberUUIDs;
  }

  @Nullable
  public String getPeopleSyncUserUUID() {
    return peopleSyncUserUUID;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatFolder)) {
      return false;
    }
    SyncXPlatFolder other = (SyncXPlatFolder) o;
    // Map equality ignores entry order but list equality does not, so the same member ids listed
    // in another order in orderedMemberUUIDs make two folders unequal.
    return Objects.equal(objectUUID, other.objectUUID)
        && Objects.equal(title, other.title)
        && Objects.equal(memberships, other.memberships)
        && Objects.equal(orderedMemberUUIDs, other.orderedMemberUUIDs)
        && Objects.equal(peopleSyncUserUUID, other.peopleSyncUserUUID);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares; the hashes of ImmutableMap and
    // ImmutableList follow their equals, so equal folders get equal hashes.
    return Objects.hashCode(objectUUID, title, memberships, orderedMemberUUIDs, peopleSyncUserUUID);
  }

  private SyncXPlatFolder(Parcel in) {
    objectUUID = in.readString();
    title = in.readString();
    // The order of these reads must match writeToParcel: two strings, the map, the list, then the
    // last string.
    memberships = ParcelableHelper.readParcelableMap(in, SyncXPlatFolderMembership.class);
    orderedMemberUUIDs = ParcelableHelper.readStringList(in);
    peopleSyncUserUUID = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(objectUUID);
    dest.writeString(title);
    ParcelableHelper.writeParcelableMap(memberships, dest);
    ParcelableHelper.writeStringList(orderedMemberUUIDs, dest);
    dest.writeString(peopleSyncUserUUID);
  }

  public static final Parcelable.Creator<SyncXPlatFolder> CREATOR =
      new Parcelable.Creator<SyncXPlatFolder>() {
        @Override
        public SyncXPlatFolder createFromParcel(Parcel in) {
          return new SyncXPlatFolder(in);
        }

        @Override
        public SyncXPlatFolder[] newArray(int size) {
          return new SyncXPlatFolder[size];
        }
      };

  /** Collects the values of a {@link SyncXPlatFolder}; unset values stay empty. */
  public static final class Builder {
    private String objectUUID;
    private String title;
    /**
     * Both collections default to empty, so a folder built without setting them returns empty
     * collections, not null, from its getters.
     */
    private ImmutableMap<String, SyncXPlatFolderMembership> memberships = ImmutableMap.of();
    private ImmutableList<String> orderedMemberUUIDs = ImmutableList.of();
    private String peopleSyncUserUUID;

    private Builder() {
    }

    public Builder setObjectUUID(@Nullable String objectUUID) {
      this.objectUUID = objectUUID;
      return this;
    }

    public Builder setTitle(@Nullable String title) {
      this.title = title;
      return this;
    }

    public Builder setMemberships(@Nullable Map<String, SyncXPlatFolderMembership> memberships) {
      // A null argument stores null, replacing the empty default; otherwise ImmutableMap.copyOf
      // fixes the contents, so later changes to the caller's map have no effect, and it throws
      // NullPointerException on a null key or value.
      this.memberships = memberships == null ? null : ImmutableMap.copyOf(memberships);
      return this;
    }

    public Builder setOrderedMemberUUIDs(@Nullable List<String> orderedMemberUUIDs) {
      // Follows the same rules as setMemberships: null stores null, and a list with a null element
      // makes ImmutableList.copyOf throw NullPointerException.
      this.orderedMemberUUIDs =
          orderedMemberUUIDs == null ? null : ImmutableList.copyOf(orderedMemberUUIDs);
      return this;
    }

    public Builder setPeopleSyncUserUUID(@Nullable String peopleSyncUserUUID) {
      this.peopleSyncUserUUID = peopleSyncUserUUID;
      return this;
    }

    public SyncXPlatFolder build() {
      return new SyncXPlatFolder(this);
    }
  }
}
