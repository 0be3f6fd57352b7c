/*
 * Immutable pair of doubles, a start and a duration, made through the builder and compared by
 * value.
 */
package com.facebook.moments.model.xplat.generated;

import com.google.common.base.Objects;

/**
 * How long the initial loading card shows, from when (seconds).
 */
public final class SyncXPlatInitialLoadingContext {
  private final double startTime;
  private final double duration;

  /**
   * Copies the two doubles out of the builder; reusing the builder afterwards leaves this object
   * as it is.
   */
  private SyncXPlatInitialLoadingContext(Builder builder) {
    startTime = builder.startTime;
    duration = builder.duration;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public double getStartTime() {
    return startTime;
  }

  public double getDuration() {
    return duration;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatInitialLoadingContext)) {
      return false;
    }
    SyncXPlatInitialLoadingContext other = (SyncXPlatInitialLoadingContext) o;
    // Double.compare instead of == makes NaN equal to itself and 0.0 unequal to -0.0, matching the
    // boxed hash used in hashCode.
    return Double.compare(startTime, other.startTime) == 0
        && Double.compare(duration, other.duration) == 0;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(startTime, duration);
  }

  /** Collects the values of a {@link SyncXPlatInitialLoadingContext}; unset values stay empty. */
  public static final class Builder {
    /**
     * Both fields default to 0.0, so a builder with nothing set yields start 0 and duration 0.
     */
    private double startTime;
    private double duration;

    private Builder() {
    }

    public Builder setStartTime(double startTime) {
      this.startTime = startTime;
      return this;
    }

    public Builder setDuration(double duration) {
      this.duration = duration;
      return this;
    }

    public SyncXPlatInitialLoadingContext build() {
      return new SyncXPlatInitialLoadingContext(this);
    }
  }
}
