/*
 * An immutable value holding one optional modification date, created through its Builder. equals
 * and hashCode depend only on that date. The Date object is stored and returned as the same
 * reference the builder received.
 */
package com.facebook.moments.model.xplat.generated;

import com.google.common.base.Objects;

import java.util.Date;

import javax.annotation.Nullable;

/**
 * A folder with when it last changed.
 */
public final class SyncXPlatAugmentedFolder {
  private final Date modifiedDate;

  private SyncXPlatAugmentedFolder(Builder builder) {
    // Takes the builder's value at build time; later setter calls affect only objects built
    // afterwards.
    modifiedDate = builder.modifiedDate;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Nullable
  public Date getModifiedDate() {
    return modifiedDate;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatAugmentedFolder)) {
      return false;
    }
    SyncXPlatAugmentedFolder other = (SyncXPlatAugmentedFolder) o;
    // Two folders whose dates are both null are equal.
    return Objects.equal(modifiedDate, other.modifiedDate);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(modifiedDate);
  }

  /** Collects the values of a {@link SyncXPlatAugmentedFolder}; unset values stay empty. */
  public static final class Builder {
    /**
     * Null until set.
     */
    private Date modifiedDate;

    private Builder() {
    }

    public Builder setModifiedDate(@Nullable Date modifiedDate) {
      this.modifiedDate = modifiedDate;
      return this;
    }

    public SyncXPlatAugmentedFolder build() {
      return new SyncXPlatAugmentedFolder(this);
    }
  }
}
