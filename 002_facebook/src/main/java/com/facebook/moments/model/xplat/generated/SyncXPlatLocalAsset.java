/*
 * Immutable record of one device photo: identifiers, date, size, location, face boxes, raw
 * face-recognition results and EXIF details. It is made through the builder, either empty or
 * seeded from an existing asset by newBuilder(copy), so callers can change a few fields and build
 * a new asset. Equality and hashing cover all nine fields. The parcel constructor must read the
 * fields in exactly the order writeToParcel writes them.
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
 * A photo of this device as the store indexes it. The face-rec results stay null until
 * face recognition has looked at the photo.
 */
public final class SyncXPlatLocalAsset implements Parcelable {
  private final String assetIdentifier;
  private final String editHash;
  private final double date;
  private final int width;
  private final int height;
  private final SyncXPlatLocation location;
  private final ImmutableList<SyncXPlatFacebox> faceboxes;
  private final ImmutableList<SyncXPlatRawFaceRecResult> rawFaceRecResults;
  private final SyncXPlatLocalAssetExifInfo exifInfo;

  private SyncXPlatLocalAsset(Builder builder) {
    assetIdentifier = builder.assetIdentifier;
    editHash = builder.editHash;
    date = builder.date;
    width = builder.width;
    height = builder.height;
    location = builder.location;
    faceboxes = builder.faceboxes;
    rawFaceRecResults = builder.rawFaceRecResults;
    exifInfo = builder.exifInfo;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /** A builder holding the values of {@code copy}, to change some of them. */
  public static Builder newBuilder(SyncXPlatLocalAsset copy) {
    // Takes over the copy's field values, and the two lists are the same immutable instances;
    // setters on the new builder replace fields and leave the original asset as it was.
    Builder builder = new Builder();
    builder.assetIdentifier = copy.assetIdentifier;
    builder.editHash = copy.editHash;
    builder.date = copy.date;
    builder.width = copy.width;
    builder.height = copy.height;
    builder.location = copy.location;
    builder.faceboxes = copy.faceboxes;
    builder.rawFaceRecResults = copy.rawFaceRecResults;
    builder.exifInfo = copy.exifInfo;
    return builder;
  }

  @Nullable
  public String getAssetIdentifier() {
    return assetIdentifier;
  }

  @Nullable
  public String getEditHash() {
    return editHash;
  }

  public double getDate() {
    return date;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  @Nullable
  public SyncXPlatLocation getLocation() {
    return location;
  }

  /**
   * Returns an empty list unless setFaceboxes(null) was called, because the builder starts the
   * field as an empty list.
   */
  public ImmutableList<SyncXPlatFacebox> getFaceboxes() {
    return faceboxes;
  }

  @Nullable
  public ImmutableList<SyncXPlatRawFaceRecResult> getRawFaceRecResults() {
    return rawFaceRecResults;
  }

  @Nullable
  public SyncXPlatLocalAssetExifInfo getExifInfo() {
    return exifInfo;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatLocalAsset)) {
      return false;
    }
    SyncXPlatLocalAsset other = (SyncXPlatLocalAsset) o;
    // Objects.equal treats null raw face-rec results as different from an empty list, so an asset
    // whose results are still null is unequal to one with an empty result list; Double.compare
    // also makes a date of 0.0 differ from -0.0.
    return Objects.equal(assetIdentifier, other.assetIdentifier)
        && Objects.equal(editHash, other.editHash)
        && Double.compare(date, other.date) == 0
        && width == other.width
        && height == other.height
        && Objects.equal(location, other.location)
        && Objects.equal(faceboxes, other.faceboxes)
        && Objects.equal(rawFaceRecResults, other.rawFaceRecResults)
        && Objects.equal(exifInfo, other.exifInfo);
  }

  @Override
  public int hashCode() {
    // Hashes the same nine fields that equals compares, boxing date, width and height.
    return Objects.hashCode(
        assetIdentifier, editHash, date, width, height, location, faceboxes, rawFaceRecResults,
        exifInfo);
  }

  private SyncXPlatLocalAsset(Parcel in) {
    assetIdentifier = in.readString();
    editHash = in.readString();
    // Reads must follow the order of writeToParcel exactly: two strings, a double, two ints, the
    // location, the two lists, then the EXIF info; a mismatch shifts every later field.
    date = in.readDouble();
    width = in.readInt();
    height = in.readInt();
    // Class loaders of the nested types let the platform find them when unparceling; the lists go
    // instead through ParcelableHelper with the CREATOR of each element type.
    location = in.readParcelable(SyncXPlatLocation.class.getClassLoader());
    faceboxes = ParcelableHelper.readParcelableList(in, SyncXPlatFacebox.CREATOR);
    rawFaceRecResults = ParcelableHelper.readParcelableList(in, SyncXPlatRawFaceRecResult.CREATOR);
    exifInfo = in.readParcelable(SyncXPlatLocalAssetExifInfo.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(assetIdentifier);
    dest.writeString(editHash);
    dest.writeDouble(date);
    dest.writeInt(width);
    dest.writeInt(height);
    dest.writeParcelable(location, flags);
    ParcelableHelper.writeParcelableList(faceboxes, dest);
    ParcelableHelper.writeParcelableList(rawFaceRecResults, dest);
    dest.writeParcelable(exifInfo, flags);
  }

  public static final Parcelable.Creator<SyncXPlatLocalAsset> CREATOR =
      new Parcelable.Creator<SyncXPlatLocalAsset>() {
        @Override
        public SyncXPlatLocalAsset createFromParcel(Parcel in) {
          return new SyncXPlatLocalAsset(in);
        }

        @Override
        public SyncXPlatLocalAsset[] newArray(int size) {
          return new SyncXPlatLocalAsset[size];
        }
      };

  /** Collects the values of a {@link SyncXPlatLocalAsset}; unset values stay empty. */
  public static final class Builder {
    private String assetIdentifier;
    private String editHash;
    private double date;
    private int width;
    private int height;
    private SyncXPlatLocation location;
    private ImmutableList<SyncXPlatFacebox> faceboxes = ImmutableList.of();
    /**
     * Face boxes start as an empty list while raw face-rec results start null; an asset built
     * without setRawFaceRecResults therefore returns null from getRawFaceRecResults but an empty
     * list from getFaceboxes.
     */
    private ImmutableList<SyncXPlatRawFaceRecResult> rawFaceRecResults;
    private SyncXPlatLocalAssetExifInfo exifInfo;

    private Builder() {
    }

    public Builder setAssetIdentifier(@Nullable String assetIdentifier) {
      this.assetIdentifier = assetIdentifier;
      return this;
    }

    public Builder setEditHash(@Nullable String editHash) {
      this.editHash = editHash;
      return this;
    }

    public Builder setDate(double date) {
      this.date = date;
      return this;
    }

    public Builder setWidth(int width) {
      this.width = width;
      return this;
    }

    public Builder setHeight(int height) {
      this.height = height;
      return this;
    }

    public Builder setLocation(@Nullable SyncXPlatLocation location) {
      this.location = location;
      return this;
    }

    public Builder setFaceboxes(@Nullable List<SyncXPlatFacebox> faceboxes) {
      // A null argument stores null instead of the empty default; otherwise ImmutableList.copyOf
      // fixes the contents against later changes to the caller's list and throws
      // NullPointerException on a null element.
      this.faceboxes = faceboxes == null ? null : ImmutableList.copyOf(faceboxes);
      return this;
    }

    public Builder setRawFaceRecResults(@Nullable List<SyncXPlatRawFaceRecResult> rawFaceRecResults) {
      // Null is the not-yet-recognised state here and is stored as it is; a non-null list is made
      // immutable under the same null-element rule as setFaceboxes.
      this.rawFaceRecResults =
          rawFaceRecResults == null ? null : ImmutableList.copyOf(rawFaceRecResults);
      return this;
    }

    public Builder setExifInfo(@Nullable SyncXPlatLocalAssetExifInfo exifInfo) {
      this.exifInfo = exifInfo;
      return this;
    }

    public SyncXPlatLocalAsset build() {
      // Each call makes a new asset from the builder's current values, so one builder can produce
      // several assets that differ in the fields set between calls.
      return new SyncXPlatLocalAsset(this);
    }
  }
}
