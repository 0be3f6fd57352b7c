/*
 * An immutable value pairing a suggestion unit with a shimmer state, both optional, created
 * through its Builder. equals and hashCode use both fields, so two contexts match only when each
 * pair of fields is equal or both are null.
 */
package com.facebook.moments.model.xplat.generated;

import com.facebook.moments.model.xplat.SyncXPlatSuggestionCardShimmerState;
import com.google.common.base.Objects;

import javax.annotation.Nullable;

/**
 * The suggestion a suggestion card shows.
 */
public final class SyncXPlatSuggestionContext {
  private final SyncXPlatSuggestionUnit suggestionUnit;
  private final SyncXPlatSuggestionCardShimmerState shimmerState;

  /**
   * Takes the builder's values at build time; later setter calls affect only objects built
   * afterwards.
   */
  private SyncXPlatSuggestionContext(Builder builder) {
    suggestionUnit = builder.suggestionUnit;
    shimmerState = builder.shimmerState;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Nullable
  public SyncXPlatSuggestionUnit getSuggestionUnit() {
    return suggestionUnit;
  }

  @Nullable
  public SyncXPlatSuggestionCardShimmerState getShimmerState() {
    return shimmerState;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatSuggestionContext)) {
      return false;
    }
    SyncXPlatSuggestionContext other = (SyncXPlatSuggestionContext) o;
    // Unit equality is decided by SyncXPlatSuggestionUnit's own equals.
    return Objects.equal(suggestionUnit, other.suggestionUnit)
        && Objects.equal(shimmerState, other.shimmerState);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields equals compares, so equal contexts hash alike.
    return Objects.hashCode(suggestionUnit, shimmerState);
  }

  /** Collects the values of a {@link SyncXPlatSuggestionContext}; unset values stay empty. */
  public static final class Builder {
    /**
     * Both fields stay null unless set.
     */
    private SyncXPlatSuggestionUnit suggestionUnit;
    private SyncXPlatSuggestionCardShimmerState shimmerState;

    private Builder() {
    }

    public Builder setSuggestionUnit(@Nullable SyncXPlatSuggestionUnit suggestionUnit) {
      this.suggestionUnit = suggestionUnit;
      return this;
    }

    public Builder setShimmerState(@Nullable SyncXPlatSuggestionCardShimmerState shimmerState) {
      this.shimmerState = shimmerState;
      return this;
    }

    /**
     * build() can be called more than once. Each call returns a separate object holding the values
     * set so far.
     */
    public SyncXPlatSuggestionContext build() {
      return new SyncXPlatSuggestionContext(this);
    }
  }
}
