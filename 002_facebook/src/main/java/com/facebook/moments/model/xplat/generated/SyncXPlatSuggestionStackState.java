/*
 * Holds the list of suggestion card configs, a reconnect delay in seconds and a see-all flag as
 * one immutable value built through a Builder. newBuilder(copy) starts from an existing state so
 * that one field, for example the configs, can be replaced and a new state built. Instances are
 * compared and hashed by all three fields.
 */
package com.facebook.moments.model.xplat.generated;

import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The cards of the suggestion stack, and when to ask again for it.
 */
public final class SyncXPlatSuggestionStackState {
  private final ImmutableList<SyncXPlatSuggestionCardConfig> configs;
  /**
   * A double, so fractions of a second are allowed; it defaults to 0.0 when never set, and no
   * range is checked.
   */
  private final double reconnectInSeconds;
  private final boolean shouldShowSeeAll;

  private SyncXPlatSuggestionStackState(Builder builder) {
    configs = builder.configs;
    reconnectInSeconds = builder.reconnectInSeconds;
    shouldShowSeeAll = builder.shouldShowSeeAll;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /** A builder holding the values of {@code copy}, to change some of them. */
  public static Builder newBuilder(SyncXPlatSuggestionStackState copy) {
    Builder builder = new Builder();
    // Shares the immutable configs list rather than copying it.
    builder.configs = copy.configs;
    builder.reconnectInSeconds = copy.reconnectInSeconds;
    builder.shouldShowSeeAll = copy.shouldShowSeeAll;
    return builder;
  }

  public ImmutableList<SyncXPlatSuggestionCardConfig> getConfigs() {
    return configs;
  }

  public double getReconnectInSeconds() {
    return reconnectInSeconds;
  }

  public boolean getShouldShowSeeAll() {
    return shouldShowSeeAll;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatSuggestionStackState)) {
      return false;
    }
    SyncXPlatSuggestionStackState other = (SyncXPlatSuggestionStackState) o;
    // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0; this
    // matches the boxed Double hash that hashCode uses.
    return Objects.equal(configs, other.configs)
        && Double.compare(reconnectInSeconds, other.reconnectInSeconds) == 0
        && shouldShowSeeAll == other.shouldShowSeeAll;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(configs, reconnectInSeconds, shouldShowSeeAll);
  }

  /** Collects the values of a {@link SyncXPlatSuggestionStackState}; unset values stay empty. */
  public static final class Builder {
    private ImmutableList<SyncXPlatSuggestionCardConfig> configs = ImmutableList.of();
    private double reconnectInSeconds;
    private boolean shouldShowSeeAll;

    private Builder() {
    }

    public Builder setConfigs(@Nullable List<SyncXPlatSuggestionCardConfig> configs) {
      // Copies a non-null list; null is stored as null over the empty default.
      this.configs = configs == null ? null : ImmutableList.copyOf(configs);
      return this;
    }

    public Builder setReconnectInSeconds(double reconnectInSeconds) {
      this.reconnectInSeconds = reconnectInSeconds;
      return this;
    }

    public Builder setShouldShowSeeAll(boolean shouldShowSeeAll) {
      this.shouldShowSeeAll = shouldShowSeeAll;
      return this;
    }

    public SyncXPlatSuggestionStackState build() {
      return new SyncXPlatSuggestionStackState(this);
    }
  }
}
