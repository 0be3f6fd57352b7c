package com.facebook.zero.common;

import com.facebook.debug.log.BLog;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.zero.sdk.util.UiFeatureDataSerializer;
import com.google.common.collect.ImmutableSet;

import java.io.IOException;

/**
 * Tells which UI features a zero-rating mode turns on: the set kept under its preference key,
 * read again on refresh (when the preference changes).
 */
public class UiFeaturesAccessor {
  private static final String TAG = UiFeaturesAccessor.class.getSimpleName();
  private final PrefKey key;
  private final UiFeatureDataSerializer serializer;
  /**
   * Volatile, so a set stored by refresh on one thread is seen by readers on other threads. It
   * stays null until the first refresh.
   */
  private volatile ImmutableSet<String> features;

  protected UiFeaturesAccessor(PrefKey key, UiFeatureDataSerializer serializer) {
    this.key = key;
    this.serializer = serializer;
  }

  /** Whether the feature is on; false until the features were read (refresh). */
  public boolean isFeatureEnabled(String feature) {
    // Read once into a local, so the null check and contains test the same set even while a
    // refresh swaps it.
    ImmutableSet<String> current = features;
    return current != null && current.contains(feature);
  }

  /** Reads the features again from the application's preferences. */
  public void refresh() {
    // A missing preference means no features, not an error.
    String value = FbSharedPreferencesImpl.getInstance(FbInjector.get(null)).getString(key, null);
    try {
      features = value == null ? ImmutableSet.<String>of() : serializer.deserialize(value);
    } catch (IOException e) {
      // An unreadable value turns every feature off rather than failing the refresh.
      BLog.warn(TAG, "Unreadable UI features", e);
      features = ImmutableSet.of();
    }
  }
}
