/*
 * A false argument check throws an IllegalArgumentException that carries no message.
 */
package com.facebook.common.internal;

/** Checks of a caller's arguments. */
public final class Preconditions {
  private Preconditions() {
  }

  public static void checkArgument(boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException();
    }
  }
}
