/*
 * Pairs two immutable lists, cloud photos and local assets, into one value built through a
 * Builder; it has no Parcel support. Both lists start empty in the builder, so a built object
 * holds non-null lists unless a setter was given null. Equality and hashing cover both lists.
 */
package com.facebook.moments.model.xplat.generated;

import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The cloud photos and the local photos of one person.
 */
public final class SyncXPlatPhotosAndLocalAssets {
  private final ImmutableList<SyncXPlatPhoto> photos;
  private final ImmutableList<SyncXPlatLocalAsset> localAssets;

  private SyncXPlatPhotosAndLocalAssets(Builder builder) {
    photos = builder.photos;
    localAssets = builder.localAssets;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public ImmutableList<SyncXPlatPhoto> getPhotos() {
    return photos;
  }

  public ImmutableList<SyncXPlatLocalAsset> getLocalAssets() {
    return localAssets;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatPhotosAndLocalAssets)) {
      return false;
    }
    SyncXPlatPhotosAndLocalAssets other = (SyncXPlatPhotosAndLocalAssets) o;
    // List equality depends on order, so the same photos in a different order make the objects
    // unequal.
    return Objects.equal(photos, other.photos)
        && Objects.equal(localAssets, other.localAssets);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(photos, localAssets);
  }

  /** Collects the values of a {@link SyncXPlatPhotosAndLocalAssets}; unset values stay empty. */
  public static final class Builder {
    private ImmutableList<SyncXPlatPhoto> photos = ImmutableList.of();
    private ImmutableList<SyncXPlatLocalAsset> localAssets = ImmutableList.of();

    private Builder() {
    }

    public Builder setPhotos(@Nullable List<SyncXPlatPhoto> photos) {
      // Copies the input so later edits to the caller's list are not seen; null is stored as null
      // and is then what getPhotos returns.
      this.photos = photos == null ? null : ImmutableList.copyOf(photos);
      return this;
    }

    public Builder setLocalAssets(@Nullable List<SyncXPlatLocalAsset> localAssets) {
      // Follows the same rule as setPhotos: a non-null list is copied, and null replaces the empty
      // default.
      this.localAssets = localAssets == null ? null : ImmutableList.copyOf(localAssets);
      return this;
    }

    public SyncXPlatPhotosAndLocalAssets build() {
      return new SyncXPlatPhotosAndLocalAssets(this);
    }
  }
}
