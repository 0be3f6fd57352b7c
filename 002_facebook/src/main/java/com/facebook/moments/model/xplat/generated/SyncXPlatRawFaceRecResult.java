/*
 * Wraps one nullable user UUID so that it can be compared, hashed and sent through an Android
 * Parcel. Instances made by the Builder and instances read from a Parcel go through separate
 * private constructors, and the parcel form holds only the one string.
 */
package com.facebook.moments.model.xplat.generated;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;

import javax.annotation.Nullable;

/**
 * A person face recognition suggests for a local photo.
 */
public final class SyncXPlatRawFaceRecResult implements Parcelable {
  private final String userUUID;

  private SyncXPlatRawFaceRecResult(Builder builder) {
    userUUID = builder.userUUID;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Nullable
  public String getUserUUID() {
    return userUUID;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatRawFaceRecResult)) {
      return false;
    }
    SyncXPlatRawFaceRecResult other = (SyncXPlatRawFaceRecResult) o;
    // Equal exactly when the UUIDs match, with two null UUIDs counting as equal.
    return Objects.equal(userUUID, other.userUUID);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(userUUID);
  }

  private SyncXPlatRawFaceRecResult(Parcel in) {
    // Parcel.readString returns null when null was written, so a missing UUID stays missing after
    // the round trip.
    userUUID = in.readString();
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(userUUID);
  }

  public static final Parcelable.Creator<SyncXPlatRawFaceRecResult> CREATOR =
      new Parcelable.Creator<SyncXPlatRawFaceRecResult>() {
        @Override
        public SyncXPlatRawFaceRecResult createFromParcel(Parcel in) {
          return new SyncXPlatRawFaceRecResult(in);
        }

        @Override
        public SyncXPlatRawFaceRecResult[] newArray(int size) {
          // Android uses this to size arrays of this type when unparcelling; each entry starts as
          // null.
          return new SyncXPlatRawFaceRecResult[size];
        }
      };

  /** Collects the values of a {@link SyncXPlatRawFaceRecResult}; unset values stay empty. */
  public static final class Builder {
    private String userUUID;

    private Builder() {
    }

    public Builder setUserUUID(@Nullable String userUUID) {
      this.userUUID = userUUID;
      return this;
    }

    public SyncXPlatRawFaceRecResult build() {
      return new SyncXPlatRawFaceRecResult(this);
    }
  }
}
