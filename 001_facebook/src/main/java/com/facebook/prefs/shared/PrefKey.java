package com.facebook.prefs.shared;

/** The key of a preference: a path such as "/moment/sync_nux_shown". */
public final class PrefKey implements Comparable<PrefKey> {
  private final String key;

  public PrefKey(String key) {
    this.key = key;
  }

  /** The key under this one, whose path is this key's path followed by the suffix. */
  public PrefKey extend(String suffix) {
    // No separator is added, so the suffix brings its own slash: "/" extended by "shared/" gives
    // "/shared/".
    return new PrefKey(key + suffix);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PrefKey && ((PrefKey) o).key.equals(key);
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public int compareTo(PrefKey other) {
    // Ordered as their path strings are.
    return key.compareTo(other.key);
  }

  @Override
  public String toString() {
    return key;
  }
}
