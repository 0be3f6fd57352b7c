package com.facebook.prefs.shared;

import java.util.Set;

import javax.annotation.Nullable;

/** The app's preferences, read and written by PrefKey. */
public interface FbSharedPreferences {
  /** Whether the stored values have been loaded; before that every read gives its default. */
  boolean isInitialized();

  /** The stored value, of whatever type it was written as; null when there is none. */
  @Nullable
  Object getValue(PrefKey key);

  boolean getBoolean(PrefKey key, boolean defaultValue);

  int getInt(PrefKey key, int defaultValue);

  long getLong(PrefKey key, long defaultValue);

  String getString(PrefKey key, String defaultValue);

  Editor edit();

  /** Removes the values of all the given keys at once. */
  void clearKeys(Set<PrefKey> keys);

  /** Collects changes; commit stores them together. */
  interface Editor {
    Editor putBoolean(PrefKey key, boolean value);

    Editor putInt(PrefKey key, int value);

    Editor putLong(PrefKey key, long value);

    Editor putString(PrefKey key, String value);

    Editor remove(PrefKey key);

    void commit();
  }
}
