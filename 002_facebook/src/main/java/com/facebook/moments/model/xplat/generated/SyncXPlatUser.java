/*
 * An immutable record of a user's id, names, two flags, profile picture URLs and gender. It is
 * created either with its Builder or from a Parcel. writeToParcel and the Parcel constructor must
 * keep exactly the same field order and encodings. Android uses CREATOR to rebuild the object on
 * the receiving side. equals and hashCode cover all nine fields.
 */
package com.facebook.moments.model.xplat.generated;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.moments.model.utils.ParcelableHelper;
import com.facebook.moments.model.xplat.SyncXPlatUserGender;
import com.google.common.base.Objects;

import javax.annotation.Nullable;

/**
 * A person: the viewer, a friend, a folder member or a photo owner.
 */
public final class SyncXPlatUser implements Parcelable {
  /**
   * All fields may be null except the two booleans, which are false unless set.
   */
  private final String uuid;
  private final String firstName;
  private final String lastName;
  private final String fullName;
  private final boolean hasInstalledMoments;
  private final boolean isMessengerUser;
  private final String profilePic96URL;
  private final String profilePic160URL;
  private final SyncXPlatUserGender userGender;

  /**
   * Takes the builder's values at build time; later setter calls affect only users built
   * afterwards.
   */
  private SyncXPlatUser(Builder builder) {
    uuid = builder.uuid;
    firstName = builder.firstName;
    lastName = builder.lastName;
    fullName = builder.fullName;
    hasInstalledMoments = builder.hasInstalledMoments;
    isMessengerUser = builder.isMessengerUser;
    profilePic96URL = builder.profilePic96URL;
    profilePic160URL = builder.profilePic160URL;
    userGender = builder.userGender;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Nullable
  public String getUuid() {
    return uuid;
  }

  @Nullable
  public String getFirstName() {
    return firstName;
  }

  @Nullable
  public String getLastName() {
    return lastName;
  }

  @Nullable
  public String getFullName() {
    return fullName;
  }

  public boolean getHasInstalledMoments() {
    return hasInstalledMoments;
  }

  public boolean getIsMessengerUser() {
    return isMessengerUser;
  }

  @Nullable
  public String getProfilePic96URL() {
    return profilePic96URL;
  }

  @Nullable
  public String getProfilePic160URL() {
    return profilePic160URL;
  }

  @Nullable
  public SyncXPlatUserGender getUserGender() {
    return userGender;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatUser)) {
      return false;
    }
    SyncXPlatUser other = (SyncXPlatUser) o;
    // Every field counts, so two users with the same uuid but different names or picture URLs are
    // not equal.
    return Objects.equal(uuid, other.uuid)
        && Objects.equal(firstName, other.firstName)
        && Objects.equal(lastName, other.lastName)
        && Objects.equal(fullName, other.fullName)
        && hasInstalledMoments == other.hasInstalledMoments
        && isMessengerUser == other.isMessengerUser
        && Objects.equal(profilePic96URL, other.profilePic96URL)
        && Objects.equal(profilePic160URL, other.profilePic160URL)
        && Objects.equal(userGender, other.userGender);
  }

  @Override
  public int hashCode() {
    // Hashes the same nine fields equals compares, so equal users hash alike.
    return Objects.hashCode(
        uuid, firstName, lastName, fullName, hasInstalledMoments, isMessengerUser, profilePic96URL,
        profilePic160URL, userGender);
  }

  /**
   * Fields are read in the exact order writeToParcel writes them. A field added or moved in one
   * place but not the other makes every later field read the wrong data.
   */
  private SyncXPlatUser(Parcel in) {
    uuid = in.readString();
    firstName = in.readString();
    lastName = in.readString();
    fullName = in.readString();
    // Booleans are stored as ints, and any non-zero value reads as true.
    hasInstalledMoments = in.readInt() != 0;
    isMessengerUser = in.readInt() != 0;
    profilePic96URL = in.readString();
    profilePic160URL = in.readString();
    // Gender uses ParcelableHelper's enum format, matching writeEnum below.
    userGender = ParcelableHelper.readEnum(in, SyncXPlatUserGender.class);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(uuid);
    dest.writeString(firstName);
    dest.writeString(lastName);
    dest.writeString(fullName);
    // true is written as 1 and false as 0.
    dest.writeInt(hasInstalledMoments ? 1 : 0);
    dest.writeInt(isMessengerUser ? 1 : 0);
    dest.writeString(profilePic96URL);
    dest.writeString(profilePic160URL);
    ParcelableHelper.writeEnum(userGender, dest);
  }

  /**
   * Android looks up this static field by the name CREATOR to rebuild users from a Parcel.
   */
  public static final Parcelable.Creator<SyncXPlatUser> CREATOR =
      new Parcelable.Creator<SyncXPlatUser>() {
        @Override
        public SyncXPlatUser createFromParcel(Parcel in) {
          return new SyncXPlatUser(in);
        }

        @Override
        public SyncXPlatUser[] newArray(int size) {
          // Every slot of the new array starts out null.
          return new SyncXPlatUser[size];
        }
      };

  /** Collects the values of a {@link SyncXPlatUser}; unset values stay empty. */
  public static final class Builder {
    /**
     * String and enum fields start null; booleans start false.
     */
    private String uuid;
    private String firstName;
    private String lastName;
    private String fullName;
    private boolean hasInstalledMoments;
    private boolean isMessengerUser;
    private String profilePic96URL;
    private String profilePic160URL;
    private SyncXPlatUserGender userGender;

    private Builder() {
    }

    public Builder setUuid(@Nullable String uuid) {
      this.uuid = uuid;
      return this;
    }

    public Builder setFirstName(@Nullable String firstName) {
      this.firstName = firstName;
      return this;
    }

    public Builder setLastName(@Nullable String lastName) {
      this.lastName = lastName;
      return this;
    }

    public Builder setFullName(@Nullable String fullName) {
      this.fullName = fullName;
      return this;
    }

    public Builder setHasInstalledMoments(boolean hasInstalledMoments) {
      this.hasInstalledMoments = hasInstalledMoments;
      return this;
    }

    public Builder setIsMessengerUser(boolean isMessengerUser) {
      this.isMessengerUser = isMessengerUser;
      return this;
    }

    public Builder setProfilePic96URL(@Nullable String profilePic96URL) {
      this.profilePic96URL = profilePic96URL;
      return this;
    }

    public Builder setProfilePic160URL(@Nullable String profilePic160URL) {
      this.profilePic160URL = profilePic160URL;
      return this;
    }

    public Builder setUserGender(@Nullable SyncXPlatUserGender userGender) {
      this.userGender = userGender;
      return this;
    }

    /**
     * Each call creates a new user from the current values, and the builder can still be changed
     * afterwards.
     */
    public SyncXPlatUser build() {
      return new SyncXPlatUser(this);
    }
  }
}
