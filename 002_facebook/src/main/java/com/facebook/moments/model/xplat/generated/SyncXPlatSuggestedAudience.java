/*
 * Describes a suggested audience as a suggestion type, a list of users and an optional folder,
 * built through a Builder and carried in Android Parcels. Writing and reading follow one fixed
 * order: type, then users, then folder. Any change to writeToParcel needs the same change in the
 * Parcel constructor. The users list is immutable and starts empty, while the type and the folder
 * start null.
 */
package com.facebook.moments.model.xplat.generated;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.moments.model.utils.ParcelableHelper;
import com.facebook.moments.model.xplat.SyncXPlatSuggestionType;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Who a suggestion could be shared with: some users or an existing folder.
 */
public final class SyncXPlatSuggestedAudience implements Parcelable {
  private final SyncXPlatSuggestionType type;
  private final ImmutableList<SyncXPlatUser> users;
  private final SyncXPlatFolder folder;

  private SyncXPlatSuggestedAudience(Builder builder) {
    type = builder.type;
    users = builder.users;
    folder = builder.folder;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Nullable
  public SyncXPlatSuggestionType getType() {
    return type;
  }

  public ImmutableList<SyncXPlatUser> getUsers() {
    return users;
  }

  @Nullable
  public SyncXPlatFolder getFolder() {
    return folder;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatSuggestedAudience)) {
      return false;
    }
    SyncXPlatSuggestedAudience other = (SyncXPlatSuggestedAudience) o;
    // The comparison covers the type, the users in order, and the folder; hashCode uses the same
    // three fields.
    return Objects.equal(type, other.type)
        && Objects.equal(users, other.users)
        && Objects.equal(folder, other.folder);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(type, users, folder);
  }

  private SyncXPlatSuggestedAudience(Parcel in) {
    // Must pair with ParcelableHelper.writeEnum, which writeToParcel calls first.
    type = ParcelableHelper.readEnum(in, SyncXPlatSuggestionType.class);
    users = ParcelableHelper.readParcelableList(in, SyncXPlatUser.CREATOR);
    // Passes the folder class's loader so the Parcel can create that class; readParcelable returns
    // null when null was written.
    folder = in.readParcelable(SyncXPlatFolder.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    ParcelableHelper.writeEnum(type, dest);
    ParcelableHelper.writeParcelableList(users, dest);
    // Passes the caller's flags to the nested folder so that it writes itself under the same
    // conditions.
    dest.writeParcelable(folder, flags);
  }

  public static final Parcelable.Creator<SyncXPlatSuggestedAudience> CREATOR =
      new Parcelable.Creator<SyncXPlatSuggestedAudience>() {
        @Override
        public SyncXPlatSuggestedAudience createFromParcel(Parcel in) {
          return new SyncXPlatSuggestedAudience(in);
        }

        @Override
        public SyncXPlatSuggestedAudience[] newArray(int size) {
          return new SyncXPlatSuggestedAudience[size];
        }
      };

  /** Collects the values of a {@link SyncXPlatSuggestedAudience}; unset values stay empty. */
  public static final class Builder {
    private SyncXPlatSuggestionType type;
    private ImmutableList<SyncXPlatUser> users = ImmutableList.of();
    private SyncXPlatFolder folder;

    private Builder() {
    }

    public Builder setType(@Nullable SyncXPlatSuggestionType type) {
      this.type = type;
      return this;
    }

    public Builder setUsers(@Nullable List<SyncXPlatUser> users) {
      // Null is stored as null instead of the empty default; a non-null list is copied so later
      // edits by the caller are not seen.
      this.users = users == null ? null : ImmutableList.copyOf(users);
      return this;
    }

    public Builder setFolder(@Nullable SyncXPlatFolder folder) {
      this.folder = folder;
      return this;
    }

    public SyncXPlatSuggestedAudience build() {
      return new SyncXPlatSuggestedAudience(this);
    }
  }
}
