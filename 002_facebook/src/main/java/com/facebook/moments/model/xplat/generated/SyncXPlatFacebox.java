/*
 * Immutable face box of four float measures plus a flag, built through the builder and passed
 * through Android Parcels. Equality and hashing cover all five fields, and the parcel constructor
 * reads them in exactly the order writeToParcel writes them.
 */
package com.facebook.moments.model.xplat.generated;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;

/**
 * A face found in a photo: its centre and size.
 */
public final class SyncXPlatFacebox implements Parcelable {
  private final float xPercent;
  private final float yPercent;
  private final float hPercent;
  private final float wPercent;
  private final boolean isNull;

  private SyncXPlatFacebox(Builder builder) {
    xPercent = builder.xPercent;
    yPercent = builder.yPercent;
    hPercent = builder.hPercent;
    wPercent = builder.wPercent;
    isNull = builder.isNull;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatFacebox)) {
      return false;
    }
    SyncXPlatFacebox other = (SyncXPlatFacebox) o;
    // Float.compare rather than == keeps equality in line with Float.equals and the boxed hash:
    // two NaN values count as equal, while 0.0f and -0.0f count as different, so boxes that differ
    // only in the sign of a zero are unequal.
    return Float.compare(xPercent, other.xPercent) == 0
        && Float.compare(yPercent, other.yPercent) == 0
        && Float.compare(hPercent, other.hPercent) == 0
        && Float.compare(wPercent, other.wPercent) == 0
        && isNull == other.isNull;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(xPercent, yPercent, hPercent, wPercent, isNull);
  }

  /**
   * Must read in the same order writeToParcel writes: x, y, h, w, then the flag; swapping two
   * reads would silently swap fields, since all four are floats.
   */
  private SyncXPlatFacebox(Parcel in) {
    xPercent = in.readFloat();
    yPercent = in.readFloat();
    hPercent = in.readFloat();
    wPercent = in.readFloat();
    // Any nonzero int reads as true; writeToParcel only ever writes 1 or 0.
    isNull = in.readInt() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeFloat(xPercent);
    dest.writeFloat(yPercent);
    dest.writeFloat(hPercent);
    dest.writeFloat(wPercent);
    // The flag travels as an int, 1 for true and 0 for false.
    dest.writeInt(isNull ? 1 : 0);
  }

  public static final Parcelable.Creator<SyncXPlatFacebox> CREATOR =
      new Parcelable.Creator<SyncXPlatFacebox>() {
        @Override
        public SyncXPlatFacebox createFromParcel(Parcel in) {
          return new SyncXPlatFacebox(in);
        }

        @Override
        public SyncXPlatFacebox[] newArray(int size) {
          return new SyncXPlatFacebox[size];
        }
      };

  /** Collects the values of a {@link SyncXPlatFacebox}; unset values stay empty. */
  public static final class Builder {
    private float xPercent;
    private float yPercent;
    private float hPercent;
    private float wPercent;
    /**
     * Every builder value defaults to 0.0f or false until it is set.
     */
    private boolean isNull;

    private Builder() {
    }

    public Builder setXPercent(float xPercent) {
      this.xPercent = xPercent;
      return this;
    }

    public Builder setYPercent(float yPercent) {
      this.yPercent = yPercent;
      return this;
    }

    public Builder setHPercent(float hPercent) {
      this.hPercent = hPercent;
      return this;
    }

    public Builder setWPercent(float wPercent) {
      this.wPercent = wPercent;
      return this;
    }

    public Builder setIsNull(boolean isNull) {
      this.isNull = isNull;
      return this;
    }

    public SyncXPlatFacebox build() {
      return new SyncXPlatFacebox(this);
    }
  }
}
