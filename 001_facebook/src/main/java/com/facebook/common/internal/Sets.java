/*
 * Builds mutable HashSets, either empty or filled from any Iterable. Duplicate elements collapse
 * into one entry.
 */
package com.facebook.common.internal;

import java.util.HashSet;

/** Creates sets. */
public final class Sets {
  private Sets() {
  }

  public static <E> HashSet<E> newHashSet() {
    return new HashSet<>();
  }

  public static <E> HashSet<E> newHashSet(Iterable<? extends E> elements) {
    HashSet<E> set = new HashSet<>();
    for (E e : elements) {
      set.add(e);
    }
    return set;
  }
}
