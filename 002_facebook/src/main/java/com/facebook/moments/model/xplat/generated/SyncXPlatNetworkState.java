/*
 * Holds whether the connection quality is known and a quality score, as an immutable value made
 * through Builder. No getters exist here, so only equals and hashCode read the two fields.
 */
package com.facebook.moments.model.xplat.generated;

import com.google.common.base.Objects;

/**
 * What the app knows of its network connection.
 */
public final class SyncXPlatNetworkState {
  private final boolean isQualityKnown;
  /**
   * Defaults to 0 when unset. A quality that is unknown and a known quality of 0 therefore differ
   * only in isQualityKnown.
   */
  private final long qualityScore;

  private SyncXPlatNetworkState(Builder builder) {
    isQualityKnown = builder.isQualityKnown;
    qualityScore = builder.qualityScore;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatNetworkState)) {
      return false;
    }
    SyncXPlatNetworkState other = (SyncXPlatNetworkState) o;
    return isQualityKnown == other.isQualityKnown
        && qualityScore == other.qualityScore;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(isQualityKnown, qualityScore);
  }

  /** Collects the values of a {@link SyncXPlatNetworkState}; unset values stay empty. */
  public static final class Builder {
    private boolean isQualityKnown;
    private long qualityScore;

    private Builder() {
    }

    public Builder setIsQualityKnown(boolean isQualityKnown) {
      this.isQualityKnown = isQualityKnown;
      return this;
    }

    public Builder setQualityScore(long qualityScore) {
      this.qualityScore = qualityScore;
      return this;
    }

    public SyncXPlatNetworkState build() {
      return new SyncXPlatNetworkState(this);
    }
  }
}
