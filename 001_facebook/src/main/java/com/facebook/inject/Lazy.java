package com.facebook.inject;

/** A value that is built on its first get only. */
public interface Lazy<T> {
  /**
   * AbstractDefaultScopeProvider implements this too, and it builds anew on every get.
   */
  T get();
}
