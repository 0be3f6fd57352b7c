/*
 * Pairs a User.Type with an id string and compares by both. writeToParcel writes the type's enum
 * name and then the id, and CREATOR reads them back in that same order.
 */
package com.facebook.user.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Identifies a user by type and id; it travels in intents. */
public class UserKey implements Parcelable {
  public static final Creator<UserKey> CREATOR = new Creator<UserKey>() {
    @Override
    public UserKey createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so the type is read before the id, matching
      // writeToParcel.
      return new UserKey(User.Type.valueOf(in.readString()), in.readString());
    }

    @Override
    public UserKey[] newArray(int size) {
      return new UserKey[size];
    }
  };

  private User.Type type;
  private String id;

  UserKey() {
  }

  public UserKey(User.Type type, String id) {
    this.type = type;
    this.id = id;
  }

  @Override
  public boolean equals(Object o) {
    // The type is compared by identity, which is exact for enum values; the id is compared by
    // content.
    return o instanceof UserKey && ((UserKey) o).type == type && ((UserKey) o).id.equals(id);
  }

  @Override
  public int hashCode() {
    return 31 * type.hashCode() + id.hashCode();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(type.name());
    dest.writeString(id);
  }
}
