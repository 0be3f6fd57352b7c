package com.facebook.moments.model.xplat.generated;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;

import javax.annotation.Nullable;

/**
 * The photos shared with one person.
 */
public final class SyncXPlatPeopleFolder implements Parcelable {
  private final SyncXPlatUser user;

  /**
   * An unset user stays null.
   */
  private SyncXPlatPeopleFolder(Builder builder) {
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
    if (!(o instanceof SyncXPlatPeopleFolder)) {
      return false;
    }
    SyncXPlatPeopleFolder other = (SyncXPlatPeopleFolder) o;
    // Equality and hash rest on the user alone; two folders with null users are equal.
    return Objects.equal(user, other.user);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(user);
  }

  private SyncXPlatPeopleFolder(Parcel in) {
    // Uses the user class's own loader so the concrete class that writeParcelable recorded can be
    // found. A null user written on the other side reads back as null.
    user = in.readParcelable(SyncXPlatUser.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeParcelable records the class name before the contents and accepts null, which the
    // constructor above reads back as null.
    dest.writeParcelable(user, flags);
  }

  public static final Parcelable.Creator<SyncXPlatPeopleFolder> CREATOR =
      new Parcelable.Creator<SyncXPlatPeopleFolder>() {
        @Override
        public SyncXPlatPeopleFolder createFromParcel(Parcel in) {
          return new SyncXPlatPeopleFolder(in);
        }

        @Override
        public SyncXPlatPeopleFolder[] newArray(int size) {
          return new SyncXPlatPeopleFolder[size];
        }
      };

  /** Collects the values of a {@link SyncXPlatPeopleFolder}; unset values stay empty. */
  public static final class Builder {
    private SyncXPlatUser user;

    private Builder() {
    }

    public Builder setUser(@Nullable SyncXPlatUser user) {
      this.user = user;
      return this;
    }

    public SyncXPlatPeopleFolder build() {
      return new SyncXPlatPeopleFolder(this);
    }
  }
}
