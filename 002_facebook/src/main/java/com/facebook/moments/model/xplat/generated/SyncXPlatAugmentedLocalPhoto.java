/*
 * Holds a photo and the name of its directory as one immutable value, made only through the
 * builder, with equality over both fields.
 */
package com.facebook.moments.model.xplat.generated;

import com.google.common.base.Objects;

import javax.annotation.Nullable;

/**
 * A photo of this device with the name of the directory it is in.
 */
public final class SyncXPlatAugmentedLocalPhoto {
  private final SyncXPlatPhoto photo;
  private final String bucketDisplayName;

  /**
   * Takes the builder's values at the time of build; setter calls made on the same builder
   * afterwards leave an object already built as it is.
   */
  private SyncXPlatAugmentedLocalPhoto(Builder builder) {
    photo = builder.photo;
    bucketDisplayName = builder.bucketDisplayName;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Nullable
  public SyncXPlatPhoto getPhoto() {
    return photo;
  }

  @Nullable
  public String getBucketDisplayName() {
    return bucketDisplayName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatAugmentedLocalPhoto)) {
      return false;
    }
    SyncXPlatAugmentedLocalPhoto other = (SyncXPlatAugmentedLocalPhoto) o;
    // Objects.equal counts two nulls as equal, so two instances built with nothing set are equal;
    // the class is final, so the instanceof check can't meet a subclass that would break symmetry.
    return Objects.equal(photo, other.photo)
        && Objects.equal(bucketDisplayName, other.bucketDisplayName);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal objects get equal hashes.
    return Objects.hashCode(photo, bucketDisplayName);
  }

  /** Collects the values of a {@link SyncXPlatAugmentedLocalPhoto}; unset values stay empty. */
  public static final class Builder {
    private SyncXPlatPhoto photo;
    private String bucketDisplayName;

    private Builder() {
    }

    public Builder setPhoto(@Nullable SyncXPlatPhoto photo) {
      this.photo = photo;
      return this;
    }

    public Builder setBucketDisplayName(@Nullable String bucketDisplayName) {
      this.bucketDisplayName = bucketDisplayName;
      return this;
    }

    public SyncXPlatAugmentedLocalPhoto build() {
      return new SyncXPlatAugmentedLocalPhoto(this);
    }
  }
}
