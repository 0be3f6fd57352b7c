/*
 * Wraps one recognised user as an immutable value that can also travel through an Android Parcel.
 * The parcel constructor and writeToParcel must stay in step, and CREATOR is the entry point the
 * platform uses to rebuild the object.
 */
package com.facebook.moments.model.xplat.generated;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;

import javax.annotation.Nullable;

/**
 * A person recognised in a cloud photo.
 */
public final class SyncXPlatFaceRecResult implements Parcelable {
  private final SyncXPlatUser user;

  private SyncXPlatFaceRecResult(Builder builder) {
    user = builder.user;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Nullable
  public SyncXPlatUser getUser() {
    return user;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatFaceRecResult)) {
      return false;
    }
    SyncXPlatFaceRecResult other = (SyncXPlatFaceRecResult) o;
    return Objects.equal(user, other.user);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(user);
  }

  private SyncXPlatFaceRecResult(Parcel in) {
    // Uses the user type's class loader so the platform can find that class when unparceling; the
    // read order must match writeToParcel, which here has a single field.
    user = in.readParcelable(SyncXPlatUser.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // Returns 0, declaring no file descriptors among the contents.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes the user as a nested Parcelable, passing on the caller's flags.
    dest.writeParcelable(user, flags);
  }

  public static final Parcelable.Creator<SyncXPlatFaceRecResult> CREATOR =
      new Parcelable.Creator<SyncXPlatFaceRecResult>() {
        @Override
        public SyncXPlatFaceRecResult createFromParcel(Parcel in) {
          return new SyncXPlatFaceRecResult(in);
        }

        @Override
        public SyncXPlatFaceRecResult[] newArray(int size) {
          // Lets the platform allocate typed arrays when it unparcels arrays of this class.
          return new SyncXPlatFaceRecResult[size];
        }
      };

  /** Collects the values of a {@link SyncXPlatFaceRecResult}; unset values stay empty. */
  public static final class Builder {
    private SyncXPlatUser user;

    private Builder() {
    }

    public Builder setUser(@Nullable SyncXPlatUser user) {
      this.user = user;
      return this;
    }

    public SyncXPlatFaceRecResult build() {
      return new SyncXPlatFaceRecResult(this);
    }
  }
}
