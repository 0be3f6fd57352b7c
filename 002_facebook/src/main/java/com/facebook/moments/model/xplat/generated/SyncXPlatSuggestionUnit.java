/*
 * Represents one suggestion as an identifier, the local assets in it, the audiences those assets
 * could be shared with, and a collapsed flag. It is built through a Builder or rebuilt from an
 * Android Parcel. writeToParcel and the Parcel constructor must keep the same order: identifier,
 * assets, audiences, flag. Both lists are immutable, and each is written through ParcelableHelper
 * and read back with the CREATOR of its element type.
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
 * A suggestion: local photos not shared yet and the audiences they could go to.
 */
public final class SyncXPlatSuggestionUnit implements Parcelable {
  private final String identifier;
  private final ImmutableList<SyncXPlatLocalAsset> assets;
  private final ImmutableList<SyncXPlatSuggestedAudience> audiences;
  /**
   * Defaults to false when setIsCollapsed is never called.
   */
  private final boolean isCollapsed;

  private SyncXPlatSuggestionUnit(Builder builder) {
    identifier = builder.identifier;
    assets = builder.assets;
    audiences = builder.audiences;
    isCollapsed = builder.isCollapsed;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Nullable
  public String getIdentifier() {
    return identifier;
  }

  public ImmutableList<SyncXPlatLocalAsset> getAssets() {
    return assets;
  }

  public ImmutableList<SyncXPlatSuggestedAudience> getAudiences() {
    return audiences;
  }

  public boolean getIsCollapsed() {
    return isCollapsed;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatSuggestionUnit)) {
      return false;
    }
    SyncXPlatSuggestionUnit other = (SyncXPlatSuggestionUnit) o;
    // All four fields count, so the same assets in a different order give an unequal unit;
    // hashCode covers the same fields.
    return Objects.equal(identifier, other.identifier)
        && Objects.equal(assets, other.assets)
        && Objects.equal(audiences, other.audiences)
        && isCollapsed == other.isCollapsed;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(identifier, assets, audiences, isCollapsed);
  }

  private SyncXPlatSuggestionUnit(Parcel in) {
    identifier = in.readString();
    // Each list is read with the CREATOR of its own element type; swapping these two lines would
    // misread the parcel.
    assets = ParcelableHelper.readParcelableList(in, SyncXPlatLocalAsset.CREATOR);
    audiences = ParcelableHelper.readParcelableList(in, SyncXPlatSuggestedAudience.CREATOR);
    // The flag travels as an int: true is written as 1 and false as 0, and any non-zero value
    // reads back as true.
    isCollapsed = in.readInt() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(identifier);
    ParcelableHelper.writeParcelableList(assets, dest);
    ParcelableHelper.writeParcelableList(audiences, dest);
    // Written last, so it must also stay the last value read in the Parcel constructor.
    dest.writeInt(isCollapsed ? 1 : 0);
  }

  public static final Parcelable.Creator<SyncXPlatSuggestionUnit> CREATOR =
      new Parcelable.Creator<SyncXPlatSuggestionUnit>() {
        @Override
        public SyncXPlatSuggestionUnit createFromParcel(Parcel in) {
          return new SyncXPlatSuggestionUnit(in);
        }

        @Override
        public SyncXPlatSuggestionUnit[] newArray(int size) {
          return new SyncXPlatSuggestionUnit[size];
        }
      };

  /** Collects the values of a {@link SyncXPlatSuggestionUnit}; unset values stay empty. */
  public static final class Builder {
    /**
     * Null until setIdentifier is called, and build does not require it.
     */
    private String identifier;
    private ImmutableList<SyncXPlatLocalAsset> assets = ImmutableList.of();
    private ImmutableList<SyncXPlatSuggestedAudience> audiences = ImmutableList.of();
    private boolean isCollapsed;

    private Builder() {
    }

    public Builder setIdentifier(@Nullable String identifier) {
      this.identifier = identifier;
      return this;
    }

    public Builder setAssets(@Nullable List<SyncXPlatLocalAsset> assets) {
      // Copied into an immutable list; passing null replaces the empty default with null, which
      // getAssets then returns.
      this.assets = assets == null ? null : ImmutableList.copyOf(assets);
      return this;
    }

    public Builder setAudiences(@Nullable List<SyncXPlatSuggestedAudience> audiences) {
      this.audiences = audiences == null ? null : ImmutableList.copyOf(audiences);
      return this;
    }

    public Builder setIsCollapsed(boolean isCollapsed) {
      this.isCollapsed = isCollapsed;
      return this;
    }

    public SyncXPlatSuggestionUnit build() {
      return new SyncXPlatSuggestionUnit(this);
    }
  }
}
