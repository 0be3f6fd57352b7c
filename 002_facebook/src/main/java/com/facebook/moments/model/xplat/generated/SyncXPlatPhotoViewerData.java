/*
 * Holds a comment count, a favorite count, the viewer's favorite flag and an optional local asset
 * as one immutable value built through the Builder. The primitive fields default to 0 and false
 * when their setters are not called, so a built object cannot tell an unset count from a real
 * zero.
 */
package com.facebook.moments.model.xplat.generated;

import com.google.common.base.Objects;

import javax.annotation.Nullable;

/**
 * What the full-screen photo view shows beside the photo.
 */
public final class SyncXPlatPhotoViewerData {
  private final int commentCount;
  private final int favoriteCount;
  private final boolean hasViewerFavorited;
  private final SyncXPlatLocalAsset localAsset;

  private SyncXPlatPhotoViewerData(Builder builder) {
    commentCount = builder.commentCount;
    favoriteCount = builder.favoriteCount;
    hasViewerFavorited = builder.hasViewerFavorited;
    localAsset = builder.localAsset;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public int getCommentCount() {
    return commentCount;
  }

  public int getFavoriteCount() {
    return favoriteCount;
  }

  public boolean getHasViewerFavorited() {
    return hasViewerFavorited;
  }

  @Nullable
  public SyncXPlatLocalAsset getLocalAsset() {
    return localAsset;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatPhotoViewerData)) {
      return false;
    }
    SyncXPlatPhotoViewerData other = (SyncXPlatPhotoViewerData) o;
    // Primitives are compared with == and the asset with Objects.equal, so two null assets count
    // as equal; all four fields take part, as in hashCode.
    return commentCount == other.commentCount
        && favoriteCount == other.favoriteCount
        && hasViewerFavorited == other.hasViewerFavorited
        && Objects.equal(localAsset, other.localAsset);
  }

  @Override
  public int hashCode() {
    // Objects.hashCode boxes the ints and the boolean into its argument array, so the hash follows
    // the same four fields as equals.
    return Objects.hashCode(commentCount, favoriteCount, hasViewerFavorited, localAsset);
  }

  /** Collects the values of a {@link SyncXPlatPhotoViewerData}; unset values stay empty. */
  public static final class Builder {
    private int commentCount;
    private int favoriteCount;
    private boolean hasViewerFavorited;
    /**
     * Null unless setLocalAsset is called.
     */
    private SyncXPlatLocalAsset localAsset;

    private Builder() {
    }

    /**
     * No range check is done, so a negative count is stored as given.
     */
    public Builder setCommentCount(int commentCount) {
      this.commentCount = commentCount;
      return this;
    }

    public Builder setFavoriteCount(int favoriteCount) {
      this.favoriteCount = favoriteCount;
      return this;
    }

    public Builder setHasViewerFavorited(boolean hasViewerFavorited) {
      this.hasViewerFavorited = hasViewerFavorited;
      return this;
    }

    public Builder setLocalAsset(@Nullable SyncXPlatLocalAsset localAsset) {
      this.localAsset = localAsset;
      return this;
    }

    public SyncXPlatPhotoViewerData build() {
      return new SyncXPlatPhotoViewerData(this);
    }
  }
}
