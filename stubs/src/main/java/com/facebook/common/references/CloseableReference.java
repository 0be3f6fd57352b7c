package com.facebook.common.references;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stands in for the maker's image pipeline library's CloseableReference: a counted reference to a
 * value. Each reference (the first, and each {@link #clone()}) is closed once; the value itself is
 * closed (its memory released) when the last reference to it is.
 */
public final class CloseableReference<T extends Closeable> implements Closeable, Cloneable {
  private final Shared<T> shared;
  private boolean closed;

  private CloseableReference(Shared<T> shared) {
    this.shared = shared;
  }

  public static <T extends Closeable> CloseableReference<T> of(T value) {
    return new CloseableReference<T>(new Shared<T>(value));
  }

  /** Whether the reference is there and not closed. */
  public static boolean isValid(CloseableReference<?> ref) {
    return ref != null && ref.get() != null;
  }

  /** The value, or null once this reference is closed. */
  public synchronized T get() {
    // Closed gives null here; Fresco's get throws IllegalStateException.
    return closed ? null : shared.value;
  }

  /** Another reference to the same value, which keeps it open until it is closed too. */
  @Override
  public synchronized CloseableReference<T> clone() {
    if (closed || !shared.addReference()) {
      throw new IllegalStateException("The reference is closed");
    }
    return new CloseableReference<T>(shared);
  }

  @Override
  public void close() {
    synchronized (this) {
      if (closed) {
        return;
      }
      closed = true;
    }
    shared.removeReference();
  }

  /** The value with the count of open references to it. */
  private static final class Shared<T extends Closeable> {
    private final T value;
    private int count = 1;

    Shared(T value) {
      this.value = value;
    }

    synchronized boolean addReference() {
      if (count == 0) {
        return false;
      }
      count++;
      return true;
    }

    void removeReference() {
      synchronized (this) {
        if (--count > 0) {
          return;
        }
      }
      try {
        value.close();
      } catch (IOException e) {
        // A value that fails to release is dropped all the same.
      }
    }
  }
}
