/*
 * Holds one photo's identifiers, local path, image URLs, edit hash, dates, size, orientation,
 * owner, folder, location and face recognition results as an immutable value, and carries it
 * across Android parcels. Instances come from a Builder or are rebuilt from a Parcel by CREATOR.
 * writeToParcel and the Parcel constructor handle all seventeen fields in the same order: owner,
 * folder and location are written as nested Parcelables, and the face map is handed to
 * ParcelableHelper. equals and hashCode cover every field.
 */
package com.facebook.moments.model.xplat.generated;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.moments.model.utils.ParcelableHelper;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * A photo: a cloud photo (object UUID, URLs, owner, folder) and/or a photo of this device
 * (local path and asset identifier). Dates are in seconds.
 */
public final class SyncXPlatPhoto implements Parcelable {
  private final String objectUUID;
  /**
   * No getter reads this field. It takes part only in equality, hashing and parceling, so two
   * photos that differ only here are unequal.
   */
  private final String localID;
  private final String localPath;
  private final String assetIdentifier;
  private final String localAssetIdentifier;
  private final String lowResURL;
  private final String hiResURL;
  private final String editHash;
  private final double date;
  /**
   * Width, height and orientation are stored as given, with no range check, and are 0 when unset.
   */
  private final int width;
  private final int height;
  private final int orientation;
  private final double serverCreationTime;
  private final SyncXPlatUser owner;
  private final SyncXPlatFolder folder;
  private final SyncXPlatLocation location;
  /**
   * The builder starts this as an empty map. If setFaceRecResults is given null, it stores null,
   * and that null reaches this field.
   */
  private final ImmutableMap<String, SyncXPlatFaceRecResult> faceRecResults;

  private SyncXPlatPhoto(Builder builder) {
    objectUUID = builder.objectUUID;
    localID = builder.localID;
    localPath = builder.localPath;
    assetIdentifier = builder.assetIdentifier;
    localAssetIdentifier = builder.localAssetIdentifier;
    lowResURL = builder.lowResURL;
    hiResURL = builder.hiResURL;
    editHash = builder.editHash;
    date = builder.date;
    width = builder.width;
    height = builder.height;
    orientation = builder.orientation;
    serverCreationTime = builder.serverCreationTime;
    owner = builder.owner;
    folder = builder.folder;
    location = builder.location;
    faceRecResults = builder.faceRecResults;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Nullable
  public String getObjectUUID() {
    return objectUUID;
  }

  @Nullable
  public String getLocalPath() {
    return localPath;
  }

  @Nullable
  public String getAssetIdentifier() {
    return assetIdentifier;
  }

  @Nullable
  public String getLocalAssetIdentifier() {
    return localAssetIdentifier;
  }

  @Nullable
  public String getLowResURL() {
    return lowResURL;
  }

  @Nullable
  public String getHiResURL() {
    return hiResURL;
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

  public int getOrientation() {
    return orientation;
  }

  public double getServerCreationTime() {
    return serverCreationTime;
  }

  @Nullable
  public SyncXPlatUser getOwner() {
    return owner;
  }

  @Nullable
  public SyncXPlatFolder getFolder() {
    return folder;
  }

  @Nullable
  public SyncXPlatLocation getLocation() {
    return location;
  }

  public ImmutableMap<String, SyncXPlatFaceRecResult> getFaceRecResults() {
    return faceRecResults;
  }

  /**
   * Compares all seventeen fields. The doubles use Double.compare, so NaN matches NaN; owner,
   * folder and location use their own equals; faceRecResults uses Map equality, which ignores
   * entry order.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatPhoto)) {
      return false;
    }
    SyncXPlatPhoto other = (SyncXPlatPhoto) o;
    return Objects.equal(objectUUID, other.objectUUID)
        && Objects.equal(localID, other.localID)
        && Objects.equal(localPath, other.localPath)
        && Objects.equal(assetIdentifier, other.assetIdentifier)
        && Objects.equal(localAssetIdentifier, other.localAssetIdentifier)
        && Objects.equal(lowResURL, other.lowResURL)
        && Objects.equal(hiResURL, other.hiResURL)
        && Objects.equal(editHash, other.editHash)
        && Double.compare(date, other.date) == 0
        && width == other.width
        && height == other.height
        && orientation == other.orientation
        && Double.compare(serverCreationTime, other.serverCreationTime) == 0
        && Objects.equal(owner, other.owner)
        && Objects.equal(folder, other.folder)
        && Objects.equal(location, other.location)
        && Objects.equal(faceRecResults, other.faceRecResults);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(
        objectUUID, localID, localPath, assetIdentifier, localAssetIdentifier, lowResURL, hiResURL,
        editHash, date, width, height, orientation, serverCreationTime, owner, folder, location,
        faceRecResults);
  }

  /**
   * Mirrors writeToParcel exactly: eight strings, then date, three ints, serverCreationTime, three
   * nested Parcelables and the face map. The eight strings share one type, so a mismatch in their
   * order swaps values silently, and a mismatch elsewhere makes later reads consume bytes meant
   * for other fields. Any change to either method must be repeated in the other.
   */
  private SyncXPlatPhoto(Parcel in) {
    objectUUID = in.readString();
    localID = in.readString();
    localPath = in.readString();
    assetIdentifier = in.readString();
    localAssetIdentifier = in.readString();
    lowResURL = in.readString();
    hiResURL = in.readString();
    editHash = in.readString();
    date = in.readDouble();
    width = in.readInt();
    height = in.readInt();
    orientation = in.readInt();
    serverCreationTime = in.readDouble();
    // Each nested read passes that type's class loader, so the Parcel can load the class and find
    // its CREATOR.
    owner = in.readParcelable(SyncXPlatUser.class.getClassLoader());
    folder = in.readParcelable(SyncXPlatFolder.class.getClassLoader());
    location = in.readParcelable(SyncXPlatLocation.class.getClassLoader());
    // Pairs with ParcelableHelper.writeParcelableMap at the end of writeToParcel, so the map must
    // stay the last value in both methods.
    faceRecResults = ParcelableHelper.readParcelableMap(in, SyncXPlatFaceRecResult.class);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(objectUUID);
    dest.writeString(localID);
    dest.writeString(localPath);
    dest.writeString(assetIdentifier);
    dest.writeString(localAssetIdentifier);
    dest.writeString(lowResURL);
    dest.writeString(hiResURL);
    dest.writeString(editHash);
    dest.writeDouble(date);
    dest.writeInt(width);
    dest.writeInt(height);
    dest.writeInt(orientation);
    dest.writeDouble(serverCreationTime);
    // writeParcelable writes the object's class name before its contents, which is how
    // readParcelable later picks the CREATOR. A null value is accepted and reads back as null.
    dest.writeParcelable(owner, flags);
    dest.writeParcelable(folder, flags);
    dest.writeParcelable(location, flags);
    ParcelableHelper.writeParcelableMap(faceRecResults, dest);
  }

  public static final Parcelable.Creator<SyncXPlatPhoto> CREATOR =
      new Parcelable.Creator<SyncXPlatPhoto>() {
        @Override
        public SyncXPlatPhoto createFromParcel(Parcel in) {
          return new SyncXPlatPhoto(in);
        }

        @Override
        public SyncXPlatPhoto[] newArray(int size) {
          return new SyncXPlatPhoto[size];
        }
      };

  /** Collects the values of a {@link SyncXPlatPhoto}; unset values stay empty. */
  public static final class Builder {
    private String objectUUID;
    private String localID;
    private String localPath;
    private String assetIdentifier;
    private String localAssetIdentifier;
    private String lowResURL;
    private String hiResURL;
    private String editHash;
    private double date;
    private int width;
    private int height;
    private int orientation;
    private double serverCreationTime;
    private SyncXPlatUser owner;
    private SyncXPlatFolder folder;
    private SyncXPlatLocation location;
    private ImmutableMap<String, SyncXPlatFaceRecResult> faceRecResults = ImmutableMap.of();

    private Builder() {
    }

    public Builder setObjectUUID(@Nullable String objectUUID) {
      this.objectUUID = objectUUID;
      return this;
    }

    public Builder setLocalID(@Nullable String localID) {
      this.localID = localID;
      return this;
    }

    public Builder setLocalPath(@Nullable String localPath) {
      this.localPath = localPath;
      return this;
    }

    public Builder setAssetIdentifier(@Nullable String assetIdentifier) {
      this.assetIdentifier = assetIdentifier;
      return this;
    }

    public Builder setLocalAssetIdentifier(@Nullable String localAssetIdentifier) {
      this.localAssetIdentifier = localAssetIdentifier;
      return this;
    }

    public Builder setLowResURL(@Nullable String lowResURL) {
      this.lowResURL = lowResURL;
      return this;
    }

    public Builder setHiResURL(@Nullable String hiResURL) {
      this.hiResURL = hiResURL;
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

    public Builder setOrientation(int orientation) {
      this.orientation = orientation;
      return this;
    }

    public Builder setServerCreationTime(double serverCreationTime) {
      this.serverCreationTime = serverCreationTime;
      return this;
    }

    public Builder setOwner(@Nullable SyncXPlatUser owner) {
      this.owner = owner;
      return this;
    }

    public Builder setFolder(@Nullable SyncXPlatFolder folder) {
      this.folder = folder;
      return this;
    }

    public Builder setLocation(@Nullable SyncXPlatLocation location) {
      this.location = location;
      return this;
    }

    /**
     * ImmutableMap.copyOf takes a snapshot that keeps the source map's iteration order. It throws
     * NullPointerException on a null key or value, and a null map is stored as null.
     */
    public Builder setFaceRecResults(@Nullable Map<String, SyncXPlatFaceRecResult> faceRecResults) {
      this.faceRecResults = faceRecResults == null ? null : ImmutableMap.copyOf(faceRecResults);
      return this;
    }

    /**
     * The constructor copies field values, so later setter calls on this builder do not change
     * photos that were already built.
     */
    public SyncXPlatPhoto build() {
      return new SyncXPlatPhoto(this);
    }
  }
}
