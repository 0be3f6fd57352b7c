package com.facebook.moments.ui;

import com.facebook.springs.SpringConfig;

/** The spring settings the app's animations share. */
public final class SpringConfigs {
  /** A quick spring that barely overshoots. */
  public static final SpringConfig DEFAULT = SpringConfig.fromOrigamiTensionAndFriction(40.0, 7.0);

  /**
   * Holds shared static configs only; it is never instantiated.
   */
  private SpringConfigs() {
  }
}
