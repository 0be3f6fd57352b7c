package com.facebook.common.random;

import java.util.Random;

/** Provides the app's one insecure random source. */
public final class Random_InsecureRandomMethodAutoProvider {
  /**
   * Shared by all callers; predictable, so never used for secrets.
   */
  private static final Random RANDOM = new Random();

  private Random_InsecureRandomMethodAutoProvider() {
  }

  public static Random getInstance() {
    return RANDOM;
  }
}
