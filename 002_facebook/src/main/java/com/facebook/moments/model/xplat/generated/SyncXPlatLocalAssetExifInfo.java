/*
 * Holds an identifier of a local asset and two eligibility flags as an immutable value, and
 * carries them across Android parcels. Instances come from a Builder got through newBuilder, whose
 * setters fill builder fields that build copies into the final ones. A second private constructor
 * rebuilds an instance from a Parcel, and CREATOR calls it. writeToParcel and that constructor
 * must handle the three fields in the same order.
 */
package com.facebook.moments.model.xplat.generated;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;

import javax.annotation.Nullable;

/**
 * What the scanner knows about a local photo beyond its pixels: whether it may be suggested
 * for sharing and offered in the photo picker.
 */
public final class SyncXPlatLocalAssetExifInfo implements Parcelable {
  /**
   * No getter reads this field. It takes part only in equals, hashCode and the parcel code, so two
   * instances with the same flags but different identifiers are unequal.
   */
  private final String originalAssetIdentifier;
  private final boolean isPhotoPickerEligible;
  private final boolean isSuggestible;

  private SyncXPlatLocalAssetExifInfo(Builder builder) {
    originalAssetIdentifier = builder.originalAssetIdentifier;
    isPhotoPickerEligible = builder.isPhotoPickerEligible;
    isSuggestible = builder.isSuggestible;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public boolean getIsPhotoPickerEligible() {
    return isPhotoPickerEligible;
  }

  public boolean getIsSuggestible() {
    return isSuggestible;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatLocalAssetExifInfo)) {
      return false;
    }
    SyncXPlatLocalAssetExifInfo other = (SyncXPlatLocalAssetExifInfo) o;
    return Objects.equal(originalAssetIdentifier, other.originalAssetIdentifier)
        && isPhotoPickerEligible == other.isPhotoPickerEligible
        && isSuggestible == other.isSuggestible;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(originalAssetIdentifier, isPhotoPickerEligible, isSuggestible);
  }

  /**
   * Reads in the order writeToParcel wrote: identifier, then the picker flag, then the suggestible
   * flag. Both flags travel as ints, so swapping the two reads would swap their values without any
   * error.
   */
  private SyncXPlatLocalAssetExifInfo(Parcel in) {
    originalAssetIdentifier = in.readString();
    // Any nonzero int reads as true, which matches the 1 or 0 written by writeToParcel.
    isPhotoPickerEligible = in.readInt() != 0;
    isSuggestible = in.readInt() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(originalAssetIdentifier);
    dest.writeInt(isPhotoPickerEligible ? 1 : 0);
    dest.writeInt(isSuggestible ? 1 : 0);
  }

  /**
   * Android finds this static field by name when it recreates instances from a Parcel. newArray
   * only allocates an array of nulls of the given size.
   */
  public static final Parcelable.Creator<SyncXPlatLocalAssetExifInfo> CREATOR =
      new Parcelable.Creator<SyncXPlatLocalAssetExifInfo>() {
        @Override
        public SyncXPlatLocalAssetExifInfo createFromParcel(Parcel in) {
          return new SyncXPlatLocalAssetExifInfo(in);
        }

        @Override
        public SyncXPlatLocalAssetExifInfo[] newArray(int size) {
          return new SyncXPlatLocalAssetExifInfo[size];
        }
      };

  /** Collects the values of a {@link SyncXPlatLocalAssetExifInfo}; unset values stay empty. */
  public static final class Builder {
    private String originalAssetIdentifier;
    private boolean isPhotoPickerEligible;
    private boolean isSuggestible;

    private Builder() {
    }

    /**
     * A null identifier is accepted. writeString and readString carry the null through a parcel,
     * and Objects.equal treats two nulls as equal.
     */
    public Builder setOriginalAssetIdentifier(@Nullable String originalAssetIdentifier) {
      this.originalAssetIdentifier = originalAssetIdentifier;
      return this;
    }

    public Builder setIsPhotoPickerEligible(boolean isPhotoPickerEligible) {
      this.isPhotoPickerEligible = isPhotoPickerEligible;
      return this;
    }

    public Builder setIsSuggestible(boolean isSuggestible) {
      this.isSuggestible = isSuggestible;
      return this;
    }

    public SyncXPlatLocalAssetExifInfo build() {
      return new SyncXPlatLocalAssetExifInfo(this);
    }
  }
}
