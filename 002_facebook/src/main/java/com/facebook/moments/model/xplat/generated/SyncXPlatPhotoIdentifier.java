/*
 * Names a photo by a cloud UUID, a local asset identifier, or both, as one immutable value made
 * only through newBuilder and build. Either string may be null, and build does not check that at
 * least one is set, so readers should null-check both getters. Instances compare and hash by the
 * two strings together.
 */
package com.facebook.moments.model.xplat.generated;

import com.google.common.base.Objects;

import javax.annotation.Nullable;

/**
 * Names a photo by its cloud UUID or by its local asset identifier.
 */
public final class SyncXPlatPhotoIdentifier {
  private final String cloudUUID;
  private final String assetIdentifier;

  private SyncXPlatPhotoIdentifier(Builder builder) {
    cloudUUID = builder.cloudUUID;
    assetIdentifier = builder.assetIdentifier;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Nullable
  public String getCloudUUID() {
    return cloudUUID;
  }

  @Nullable
  public String getAssetIdentifier() {
    return assetIdentifier;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatPhotoIdentifier)) {
      return false;
    }
    SyncXPlatPhotoIdentifier other = (SyncXPlatPhotoIdentifier) o;
    // Both fields must match, with null matching null, so two identifiers with the same cloud UUID
    // but different asset identifiers are unequal.
    return Objects.equal(cloudUUID, other.cloudUUID)
        && Objects.equal(assetIdentifier, other.assetIdentifier);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(cloudUUID, assetIdentifier);
  }

  /** Collects the values of a {@link SyncXPlatPhotoIdentifier}; unset values stay empty. */
  public static final class Builder {
    /**
     * Both fields start null, and build accepts a builder with neither one set.
     */
    private String cloudUUID;
    private String assetIdentifier;

    private Builder() {
    }

    public Builder setCloudUUID(@Nullable String cloudUUID) {
      this.cloudUUID = cloudUUID;
      return this;
    }

    public Builder setAssetIdentifier(@Nullable String assetIdentifier) {
      this.assetIdentifier = assetIdentifier;
      return this;
    }

    public SyncXPlatPhotoIdentifier build() {
      return new SyncXPlatPhotoIdentifier(this);
    }
  }
}
