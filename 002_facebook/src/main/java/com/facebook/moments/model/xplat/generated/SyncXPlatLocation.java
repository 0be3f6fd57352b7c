/*
 * Holds a latitude, a longitude and a flag saying whether a location is present, as an immutable
 * Parcelable value made through Builder. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them: two doubles, then the flag as an int.
 */
package com.facebook.moments.model.xplat.generated;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;

/**
 * Where a photo was taken.
 */
public final class SyncXPlatLocation implements Parcelable {
  private final double latitude;
  private final double longitude;
  /**
   * Unset coordinates are 0.0, the same as a real point at latitude 0, longitude 0. Only this flag
   * tells those two cases apart.
   */
  private final boolean hasLocation;

  private SyncXPlatLocation(Builder builder) {
    latitude = builder.latitude;
    longitude = builder.longitude;
    hasLocation = builder.hasLocation;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public boolean getHasLocation() {
    return hasLocation;
  }

  /**
   * The doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
   * This matches hashCode, which boxes them and so uses Double.hashCode, and equal objects
   * therefore hash alike.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatLocation)) {
      return false;
    }
    SyncXPlatLocation other = (SyncXPlatLocation) o;
    return Double.compare(latitude, other.latitude) == 0
        && Double.compare(longitude, other.longitude) == 0
        && hasLocation == other.hasLocation;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(latitude, longitude, hasLocation);
  }

  /**
   * Latitude and longitude are both doubles, so reading them in another order than writeToParcel
   * would swap them without any error.
   */
  private SyncXPlatLocation(Parcel in) {
    latitude = in.readDouble();
    longitude = in.readDouble();
    hasLocation = in.readInt() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeDouble(latitude);
    dest.writeDouble(longitude);
    dest.writeInt(hasLocation ? 1 : 0);
  }

  public static final Parcelable.Creator<SyncXPlatLocation> CREATOR =
      new Parcelable.Creator<SyncXPlatLocation>() {
        @Override
        public SyncXPlatLocation createFromParcel(Parcel in) {
          return new SyncXPlatLocation(in);
        }

        @Override
        public SyncXPlatLocation[] newArray(int size) {
          return new SyncXPlatLocation[size];
        }
      };

  /** Collects the values of a {@link SyncXPlatLocation}; unset values stay empty. */
  public static final class Builder {
    private double latitude;
    private double longitude;
    private boolean hasLocation;

    private Builder() {
    }

    public Builder setLatitude(double latitude) {
      this.latitude = latitude;
      return this;
    }

    public Builder setLongitude(double longitude) {
      this.longitude = longitude;
      return this;
    }

    /**
     * Setting the coordinates does not turn this flag on. A caller that sets latitude and
     * longitude but not this flag gets a location whose getHasLocation is false.
     */
    public Builder setHasLocation(boolean hasLocation) {
      this.hasLocation = hasLocation;
      return this;
    }

    public SyncXPlatLocation build() {
      return new SyncXPlatLocation(this);
    }
  }
}
