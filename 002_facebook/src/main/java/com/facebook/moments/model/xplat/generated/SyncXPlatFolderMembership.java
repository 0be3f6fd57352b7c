/*
 * Immutable value pairing a participant with a confirmation date, built through the builder and
 * passed through Android Parcels, with equality field by field.
 */
package com.facebook.moments.model.xplat.generated;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;

import javax.annotation.Nullable;

/**
 * One member of a folder; a confirmed date of 0 means the invite is not accepted yet.
 */
public final class SyncXPlatFolderMembership implements Parcelable {
  private final SyncXPlatUser participant;
  private final double confirmedDate;

  private SyncXPlatFolderMembership(Builder builder) {
    participant = builder.participant;
    confirmedDate = builder.confirmedDate;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Nullable
  public SyncXPlatUser getParticipant() {
    return participant;
  }

  public double getConfirmedDate() {
    return confirmedDate;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatFolderMembership)) {
      return false;
    }
    SyncXPlatFolderMembership other = (SyncXPlatFolderMembership) o;
    // Double.compare keeps equality in line with the boxed Double hash: NaN equals NaN, but 0.0
    // and -0.0 differ, so a membership dated -0.0 is unequal to one dated 0.0 even though the two
    // dates are equal under ==.
    return Objects.equal(participant, other.participant)
        && Double.compare(confirmedDate, other.confirmedDate) == 0;
  }

  @Override
  public int hashCode() {
    // Boxes the double, and Double.hashCode agrees with the notion of equal that Double.compare
    // gives equals.
    return Objects.hashCode(participant, confirmedDate);
  }

  private SyncXPlatFolderMembership(Parcel in) {
    // The participant type's class loader lets the platform find the user class; reads follow the
    // order of writeToParcel, participant first and then date.
    participant = in.readParcelable(SyncXPlatUser.class.getClassLoader());
    confirmedDate = in.readDouble();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(participant, flags);
    // Written last, so the parcel constructor must read it after the participant.
    dest.writeDouble(confirmedDate);
  }

  public static final Parcelable.Creator<SyncXPlatFolderMembership> CREATOR =
      new Parcelable.Creator<SyncXPlatFolderMembership>() {
        @Override
        public SyncXPlatFolderMembership createFromParcel(Parcel in) {
          return new SyncXPlatFolderMembership(in);
        }

        @Override
        public SyncXPlatFolderMembership[] newArray(int size) {
          return new SyncXPlatFolderMembership[size];
        }
      };

  /** Collects the values of a {@link SyncXPlatFolderMembership}; unset values stay empty. */
  public static final class Builder {
    private SyncXPlatUser participant;
    /**
     * Defaults to 0.0, so a membership whose date was never set counts as not yet accepted under
     * the class comment's rule.
     */
    private double confirmedDate;

    private Builder() {
    }

    public Builder setParticipant(@Nullable SyncXPlatUser participant) {
      this.participant = participant;
      return this;
    }

    public Builder setConfirmedDate(double confirmedDate) {
      this.confirmedDate = confirmedDate;
      return this;
    }

    public SyncXPlatFolderMembership build() {
      return new SyncXPlatFolderMembership(this);
    }
  }
}
