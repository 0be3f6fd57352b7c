/*
 * Holds a user and a folder thumb as one immutable search result; either or both may be null.
 * Nothing in the class makes sure that exactly one is set, so callers must check which getter
 * returns a non-null value.
 */
package com.facebook.moments.model.xplat.generated;

import com.google.common.base.Objects;

import javax.annotation.Nullable;

/**
 * A match of a search: a person or a folder.
 */
public final class SyncXPlatSearchResult {
  private final SyncXPlatUser user;
  private final SyncXPlatFolderThumb folderThumb;

  private SyncXPlatSearchResult(Builder builder) {
    user = builder.user;
    folderThumb = builder.folderThumb;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Nullable
  public SyncXPlatUser getUser() {
    return user;
  }

  @Nullable
  public SyncXPlatFolderThumb getFolderThumb() {
    return folderThumb;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatSearchResult)) {
      return false;
    }
    SyncXPlatSearchResult other = (SyncXPlatSearchResult) o;
    // Both fields take part, so a result with only a user differs from one with the same user plus
    // a folder thumb.
    return Objects.equal(user, other.user)
        && Objects.equal(folderThumb, other.folderThumb);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(user, folderThumb);
  }

  /** Collects the values of a {@link SyncXPlatSearchResult}; unset values stay empty. */
  public static final class Builder {
    /**
     * Both fields start null, and build does no checks.
     */
    private SyncXPlatUser user;
    private SyncXPlatFolderThumb folderThumb;

    private Builder() {
    }

    public Builder setUser(@Nullable SyncXPlatUser user) {
      this.user = user;
      return this;
    }

    public Builder setFolderThumb(@Nullable SyncXPlatFolderThumb folderThumb) {
      this.folderThumb = folderThumb;
      return this;
    }

    public SyncXPlatSearchResult build() {
      return new SyncXPlatSearchResult(this);
    }
  }
}
