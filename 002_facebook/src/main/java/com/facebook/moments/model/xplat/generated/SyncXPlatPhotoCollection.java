/*
 * Holds an immutable ordered list of photos and an optional end date, built through a Builder and
 * sent between Android components as a Parcelable. Values reach the object either from a Builder
 * through the private builder constructor, or from a Parcel through CREATOR into the Parcel
 * constructor. writeToParcel and the Parcel constructor must keep the same field order: photos
 * first, then the end date. newBuilder(copy) lets a caller change one value and build a new
 * collection while the original stays as it is.
 */
package com.facebook.moments.model.xplat.generated;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.moments.model.utils.ParcelableHelper;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;

import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;

/**
 * An ordered group of photos.
 */
public final class SyncXPlatPhotoCollection implements Parcelable {
  /**
   * Starts as an empty list in the builder and is null only when setPhotos was given null.
   */
  private final ImmutableList<SyncXPlatPhoto> photos;
  /**
   * Has no default, so it stays null unless setEndDate is called.
   */
  private final Date endDate;

  private SyncXPlatPhotoCollection(Builder builder) {
    photos = builder.photos;
    endDate = builder.endDate;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /** A builder holding the values of {@code copy}, to change some of them. */
  public static Builder newBuilder(SyncXPlatPhotoCollection copy) {
    Builder builder = new Builder();
    // Shares the same immutable list and the same Date instance rather than copying them.
    builder.photos = copy.photos;
    builder.endDate = copy.endDate;
    return builder;
  }

  public ImmutableList<SyncXPlatPhoto> getPhotos() {
    return photos;
  }

  @Nullable
  public Date getEndDate() {
    return endDate;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatPhotoCollection)) {
      return false;
    }
    SyncXPlatPhotoCollection other = (SyncXPlatPhotoCollection) o;
    // Equal when the photos match in the same order and the end dates match, with null matching
    // null; hashCode covers the same two fields.
    return Objects.equal(photos, other.photos)
        && Objects.equal(endDate, other.endDate);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(photos, endDate);
  }

  private SyncXPlatPhotoCollection(Parcel in) {
    // Reads must mirror writeToParcel's order exactly, or the parcel is misread.
    photos = ParcelableHelper.readParcelableList(in, SyncXPlatPhoto.CREATOR);
    endDate = ParcelableHelper.readDate(in);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    ParcelableHelper.writeParcelableList(photos, dest);
    ParcelableHelper.writeDate(endDate, dest);
  }

  public static final Parcelable.Creator<SyncXPlatPhotoCollection> CREATOR =
      new Parcelable.Creator<SyncXPlatPhotoCollection>() {
        @Override
        public SyncXPlatPhotoCollection createFromParcel(Parcel in) {
          return new SyncXPlatPhotoCollection(in);
        }

        @Override
        public SyncXPlatPhotoCollection[] newArray(int size) {
          return new SyncXPlatPhotoCollection[size];
        }
      };

  /** Collects the values of a {@link SyncXPlatPhotoCollection}; unset values stay empty. */
  public static final class Builder {
    private ImmutableList<SyncXPlatPhoto> photos = ImmutableList.of();
    private Date endDate;

    private Builder() {
    }

    public Builder setPhotos(@Nullable List<SyncXPlatPhoto> photos) {
      // Copies the list so later edits to the caller's list do not reach the built object; null is
      // stored as null, not as an empty list.
      this.photos = photos == null ? null : ImmutableList.copyOf(photos);
      return this;
    }

    public Builder setEndDate(@Nullable Date endDate) {
      this.endDate = endDate;
      return this;
    }

    public SyncXPlatPhotoCollection build() {
      return new SyncXPlatPhotoCollection(this);
    }
  }
}
