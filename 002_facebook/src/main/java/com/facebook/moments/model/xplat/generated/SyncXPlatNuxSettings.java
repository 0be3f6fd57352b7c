package com.facebook.moments.model.xplat.generated;

/**
 * Which introductions the user has seen.
 */
public final class SyncXPlatNuxSettings {
  /**
   * Has no fields and does not override equals, so two instances are equal only when they are the
   * same object.
   */
  private SyncXPlatNuxSettings(Builder builder) {
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /** Collects the values of a {@link SyncXPlatNuxSettings}; unset values stay empty. */
  public static final class Builder {
    private Builder() {
    }

    public SyncXPlatNuxSettings build() {
      return new SyncXPlatNuxSettings(this);
    }
  }
}
