package com.facebook.common.references;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stands in for the maker's image pipeline library's CloseableReference: a reference to a value
 * that is closed (its memory released) when the reference is closed.
 */
public final class CloseableReference<T extends Closeable> implements Closeable {
  private T value;

  private CloseableReference(T value) {
    this.value = value;
  }

  public static <T extends Closeable> CloseableReference<T> of(T value) {
    return new CloseableReference<T>(value);
  }

  /** Whether the reference is there and not closed. */
  public static boolean isValid(CloseableReference<?> ref) {
    return ref != null && ref.get() != null;
  }

  /** The value, or null once the reference is closed. */
  public synchronized T get() {
    return value;
  }

  @Override
  public synchronized void close() {
    if (value != null) {
      try {
        value.close();
      } catch (IOException e) {
        // A value that fails to release is dropped all the same.
      }
      value = null;
    }
  }
}
