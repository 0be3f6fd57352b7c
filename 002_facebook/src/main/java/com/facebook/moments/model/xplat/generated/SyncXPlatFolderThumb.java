/*
 * Immutable pair of a folder and its cover photo, made through the builder and compared and hashed
 * on both fields; unlike the folder, it is not Parcelable.
 */
package com.facebook.moments.model.xplat.generated;

import com.google.common.base.Objects;

import javax.annotation.Nullable;

/**
 * A folder with the photo that stands for it in lists.
 */
public final class SyncXPlatFolderThumb {
  private final SyncXPlatFolder folder;
  private final SyncXPlatPhoto coverPhoto;

  private SyncXPlatFolderThumb(Builder builder) {
    folder = builder.folder;
    coverPhoto = builder.coverPhoto;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Nullable
  public SyncXPlatFolder getFolder() {
    return folder;
  }

  @Nullable
  public SyncXPlatPhoto getCoverPhoto() {
    return coverPhoto;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatFolderThumb)) {
      return false;
    }
    SyncXPlatFolderThumb other = (SyncXPlatFolderThumb) o;
    // Delegates to the equals of the folder and of the photo, with two nulls counting as equal;
    // for example, the same folder with another cover photo makes a different thumb.
    return Objects.equal(folder, other.folder)
        && Objects.equal(coverPhoto, other.coverPhoto);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares.
    return Objects.hashCode(folder, coverPhoto);
  }

  /** Collects the values of a {@link SyncXPlatFolderThumb}; unset values stay empty. */
  public static final class Builder {
    /**
     * Both fields start null and stay null when unset.
     */
    private SyncXPlatFolder folder;
    private SyncXPlatPhoto coverPhoto;

    private Builder() {
    }

    public Builder setFolder(@Nullable SyncXPlatFolder folder) {
      this.folder = folder;
      return this;
    }

    public Builder setCoverPhoto(@Nullable SyncXPlatPhoto coverPhoto) {
      this.coverPhoto = coverPhoto;
      return this;
    }

    public SyncXPlatFolderThumb build() {
      return new SyncXPlatFolderThumb(this);
    }
  }
}
