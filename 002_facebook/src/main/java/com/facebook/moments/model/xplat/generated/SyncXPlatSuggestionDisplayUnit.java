/*
 * Gathers what a screen needs to show one suggestion: the suggestion unit, a photo collection,
 * candidate users, candidate folders and a folder title. It moves between Android components as a
 * Parcelable. Nested parcelables are written with writeParcelable and lists through
 * ParcelableHelper, in a fixed order that the Parcel constructor reads back the same way.
 * newBuilder(copy) fills a builder with all five values, so a caller can replace one of them, such
 * as the candidate users, and build a new unit while the old one stays unchanged.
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
 * A suggestion as a screen shows it: its photos and the people and folders picked for it.
 */
public final class SyncXPlatSuggestionDisplayUnit implements Parcelable {
  /**
   * Nullable; it is written as a nested parcelable, so a null value survives the round trip.
   */
  private final SyncXPlatSuggestionUnit suggestionUnit;
  private final SyncXPlatPhotoCollection photoCollection;
  /**
   * Starts empty in the builder and is null only when setCandidateUsers was given null.
   */
  private final ImmutableList<SyncXPlatUser> candidateUsers;
  private final ImmutableList<SyncXPlatFolder> candidateFolders;
  /**
   * Written with writeString, so null comes back as null.
   */
  private final String candidateFolderTitle;

  private SyncXPlatSuggestionDisplayUnit(Builder builder) {
    suggestionUnit = builder.suggestionUnit;
    photoCollection = builder.photoCollection;
    candidateUsers = builder.candidateUsers;
    candidateFolders = builder.candidateFolders;
    candidateFolderTitle = builder.candidateFolderTitle;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /** A builder holding the values of {@code copy}, to change some of them. */
  public static Builder newBuilder(SyncXPlatSuggestionDisplayUnit copy) {
    Builder builder = new Builder();
    builder.suggestionUnit = copy.suggestionUnit;
    builder.photoCollection = copy.photoCollection;
    // The immutable lists and the nested objects are shared with the copy, not duplicated.
    builder.candidateUsers = copy.candidateUsers;
    builder.candidateFolders = copy.candidateFolders;
    builder.candidateFolderTitle = copy.candidateFolderTitle;
    return builder;
  }

  @Nullable
  public SyncXPlatSuggestionUnit getSuggestionUnit() {
    return suggestionUnit;
  }

  @Nullable
  public SyncXPlatPhotoCollection getPhotoCollection() {
    return photoCollection;
  }

  public ImmutableList<SyncXPlatUser> getCandidateUsers() {
    return candidateUsers;
  }

  public ImmutableList<SyncXPlatFolder> getCandidateFolders() {
    return candidateFolders;
  }

  @Nullable
  public String getCandidateFolderTitle() {
    return candidateFolderTitle;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatSuggestionDisplayUnit)) {
      return false;
    }
    SyncXPlatSuggestionDisplayUnit other = (SyncXPlatSuggestionDisplayUnit) o;
    // Compares all five fields, with nested objects compared by their own equals; list order
    // matters.
    return Objects.equal(suggestionUnit, other.suggestionUnit)
        && Objects.equal(photoCollection, other.photoCollection)
        && Objects.equal(candidateUsers, other.candidateUsers)
        && Objects.equal(candidateFolders, other.candidateFolders)
        && Objects.equal(candidateFolderTitle, other.candidateFolderTitle);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields as equals, so equal units hash alike.
    return Objects.hashCode(
        suggestionUnit, photoCollection, candidateUsers, candidateFolders, candidateFolderTitle);
  }

  private SyncXPlatSuggestionDisplayUnit(Parcel in) {
    // Passes each nested type's own class loader so the Parcel can create that class; a null
    // written by writeParcelable is read back as null.
    suggestionUnit = in.readParcelable(SyncXPlatSuggestionUnit.class.getClassLoader());
    photoCollection = in.readParcelable(SyncXPlatPhotoCollection.class.getClassLoader());
    // Users come before folders, as in writeToParcel; reading them in the other order would pair
    // each list with the wrong CREATOR.
    candidateUsers = ParcelableHelper.readParcelableList(in, SyncXPlatUser.CREATOR);
    candidateFolders = ParcelableHelper.readParcelableList(in, SyncXPlatFolder.CREATOR);
    candidateFolderTitle = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order here fixes the parcel layout: unit, photo collection, users, folders, title.
    dest.writeParcelable(suggestionUnit, flags);
    // Passes the flags on to each nested object so it writes itself under the same conditions.
    dest.writeParcelable(photoCollection, flags);
    ParcelableHelper.writeParcelableList(candidateUsers, dest);
    ParcelableHelper.writeParcelableList(candidateFolders, dest);
    dest.writeString(candidateFolderTitle);
  }

  public static final Parcelable.Creator<SyncXPlatSuggestionDisplayUnit> CREATOR =
      new Parcelable.Creator<SyncXPlatSuggestionDisplayUnit>() {
        @Override
        public SyncXPlatSuggestionDisplayUnit createFromParcel(Parcel in) {
          return new SyncXPlatSuggestionDisplayUnit(in);
        }

        @Override
        public SyncXPlatSuggestionDisplayUnit[] newArray(int size) {
          return new SyncXPlatSuggestionDisplayUnit[size];
        }
      };

  /** Collects the values of a {@link SyncXPlatSuggestionDisplayUnit}; unset values stay empty. */
  public static final class Builder {
    private SyncXPlatSuggestionUnit suggestionUnit;
    private SyncXPlatPhotoCollection photoCollection;
    private ImmutableList<SyncXPlatUser> candidateUsers = ImmutableList.of();
    private ImmutableList<SyncXPlatFolder> candidateFolders = ImmutableList.of();
    private String candidateFolderTitle;

    private Builder() {
    }

    public Builder setSuggestionUnit(@Nullable SyncXPlatSuggestionUnit suggestionUnit) {
      this.suggestionUnit = suggestionUnit;
      return this;
    }

    public Builder setPhotoCollection(@Nullable SyncXPlatPhotoCollection photoCollection) {
      this.photoCollection = photoCollection;
      return this;
    }

    public Builder setCandidateUsers(@Nullable List<SyncXPlatUser> candidateUsers) {
      this.candidateUsers = candidateUsers == null ? null : ImmutableList.copyOf(candidateUsers);
      return this;
    }

    public Builder setCandidateFolders(@Nullable List<SyncXPlatFolder> candidateFolders) {
      // A non-null list is copied, so the caller's later edits do not reach the built unit; null
      // replaces the empty default.
      this.candidateFolders =
          candidateFolders == null ? null : ImmutableList.copyOf(candidateFolders);
      return this;
    }

    public Builder setCandidateFolderTitle(@Nullable String candidateFolderTitle) {
      this.candidateFolderTitle = candidateFolderTitle;
      return this;
    }

    public SyncXPlatSuggestionDisplayUnit build() {
      return new SyncXPlatSuggestionDisplayUnit(this);
    }
  }
}
