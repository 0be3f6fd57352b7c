package com.facebook.inject;

import java.util.LinkedHashSet;

/** The set a multibind provider fills, in the order of its bindings. */
public class MultiBinderSet<T> extends LinkedHashSet<T> {
  public MultiBinderSet(int expectedSize) {
    // The size only sets the initial capacity; the set still grows past it.
    super(expectedSize);
  }
}
