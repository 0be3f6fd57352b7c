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

  /**
   * Each getter gives the default when the key holds no value.
   */
  boolean getBoolean(PrefKey key, boolean defaultValue);

  int getInt(PrefKey key, int defaultValue);

  long getLong(PrefKey key, long defaultValue);

  String getString(PrefKey key, String defaultValue);

  /**
   * Changes made through the editor are stored only on commit; an editor dropped without commit
   * stores nothing.
   */
  Editor edit();

  /** Removes the values of all the given keys at once. */
  void clearKeys(Set<PrefKey> keys);

  /** Tells the listener of each later change of the key's value. */
  void registerOnSharedPreferenceChangeListener(PrefKey key, OnSharedPreferenceChangeListener listener);

  /** Told when a preference it was registered for changes. */
  interface OnSharedPreferenceChangeListener {
    void onSharedPreferenceChanged(FbSharedPreferences prefs, PrefKey key);
  }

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
