/*
 * Compares two possibly null references. When they are not identical, the first one's equals
 * decides.
 */
package com.facebook.common.internal;

/** Null-safe equality. */
public final class Objects {
  private Objects() {
  }

  public static boolean equal(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }
}
