/*
 * Holds a list of photos, a maximum server creation time, a highlight flag and a user, as an
 * immutable Parcelable value. Nothing here computes the time from the photos; the caller supplies
 * it. Instances come from a Builder or are rebuilt from a Parcel. The photos travel through
 * ParcelableHelper with SyncXPlatPhoto.CREATOR, and the user travels as a nested Parcelable.
 * writeToParcel and the Parcel constructor must keep the four values in the same order.
 */
package com.facebook.moments.model.xplat.generated;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.moments.model.utils.ParcelableHelper;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Photos one user added to a folder at about the same time.
 */
public final class SyncXPlatPhotoCluster implements Parcelable {
  private final ImmutableList<SyncXPlatPhoto> photos;
  /**
   * This value is not derived from photos: the builder stores whatever
   * setPhotosMaxServerCreationTime receives. With photos at server times 10.0 and 20.0, this field
   * holds 20.0 only if the caller passes 20.0; unset, it is 0.0.
   */
  private final double photosMaxServerCreationTime;
  private final boolean shouldHighlight;
  private final SyncXPlatUser user;

  private SyncXPlatPhotoCluster(Builder builder) {
    photos = builder.photos;
    photosMaxServerCreationTime = builder.photosMaxServerCreationTime;
    shouldHighlight = builder.shouldHighlight;
    user = builder.user;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public ImmutableList<SyncXPlatPhoto> getPhotos() {
    return photos;
  }

  public double getPhotosMaxServerCreationTime() {
    return photosMaxServerCreationTime;
  }

  public boolean getShouldHighlight() {
    return shouldHighlight;
  }

  @Nullable
  public SyncXPlatUser getUser() {
    return user;
  }

  /**
   * The photos compare in order, each by SyncXPlatPhoto.equals over its seventeen fields. The time
   * uses Double.compare, so it matches the boxed Double hash in hashCode.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatPhotoCluster)) {
      return false;
    }
    SyncXPlatPhotoCluster other = (SyncXPlatPhotoCluster) o;
    return Objects.equal(photos, other.photos)
        && Double.compare(photosMaxServerCreationTime, other.photosMaxServerCreationTime) == 0
        && shouldHighlight == other.shouldHighlight
        && Objects.equal(user, other.user);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(photos, photosMaxServerCreationTime, shouldHighlight, user);
  }

  /**
   * Reads photos, time, flag, then user, matching writeToParcel. The photo list is read with
   * SyncXPlatPhoto.CREATOR directly, so unlike the user it needs no class loader.
   */
  private SyncXPlatPhotoCluster(Parcel in) {
    photos = ParcelableHelper.readParcelableList(in, SyncXPlatPhoto.CREATOR);
    photosMaxServerCreationTime = in.readDouble();
    shouldHighlight = in.readInt() != 0;
    user = in.readParcelable(SyncXPlatUser.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Pairs with ParcelableHelper.readParcelableList in the Parcel constructor; the list must stay
    // first in both methods.
    ParcelableHelper.writeParcelableList(photos, dest);
    dest.writeDouble(photosMaxServerCreationTime);
    dest.writeInt(shouldHighlight ? 1 : 0);
    dest.writeParcelable(user, flags);
  }

  public static final Parcelable.Creator<SyncXPlatPhotoCluster> CREATOR =
      new Parcelable.Creator<SyncXPlatPhotoCluster>() {
        @Override
        public SyncXPlatPhotoCluster createFromParcel(Parcel in) {
          return new SyncXPlatPhotoCluster(in);
        }

        @Override
        public SyncXPlatPhotoCluster[] newArray(int size) {
          return new SyncXPlatPhotoCluster[size];
        }
      };

  /** Collects the values of a {@link SyncXPlatPhotoCluster}; unset values stay empty. */
  public static final class Builder {
    /**
     * Starts as an empty list. If setPhotos is given null, it stores null, and getPhotos then
     * returns null.
     */
    private ImmutableList<SyncXPlatPhoto> photos = ImmutableList.of();
    private double photosMaxServerCreationTime;
    private boolean shouldHighlight;
    private SyncXPlatUser user;

    private Builder() {
    }

    public Builder setPhotos(@Nullable List<SyncXPlatPhoto> photos) {
      // ImmutableList.copyOf takes a snapshot, so later changes to the caller's list do not reach
      // the cluster. It throws NullPointerException if any element is null.
      this.photos = photos == null ? null : ImmutableList.copyOf(photos);
      return this;
    }

    public Builder setPhotosMaxServerCreationTime(double photosMaxServerCreationTime) {
      this.photosMaxServerCreationTime = photosMaxServerCreationTime;
      return this;
    }

    public Builder setShouldHighlight(boolean shouldHighlight) {
      this.shouldHighlight = shouldHighlight;
      return this;
    }

    public Builder setUser(@Nullable SyncXPlatUser user) {
      this.user = user;
      return this;
    }

    public SyncXPlatPhotoCluster build() {
      return new SyncXPlatPhotoCluster(this);
    }
  }
}
