package com.facebook.common.init;

import com.facebook.inject.Lazy;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;

/**
 * Hands the changes of some preferences to an object built only when one happens; the app's start
 * registers it (INeedInitForSharedPrefsListenerRegister).
 */
public abstract class INeedInitForSharedPrefsListenerRegistration<T>
    implements FbSharedPreferences.OnSharedPreferenceChangeListener {
  private final Lazy<T> target;
  private final PrefKey[] keys;

  protected INeedInitForSharedPrefsListenerRegistration(Lazy<T> target, PrefKey... keys) {
    this.target = target;
    // The array is kept as passed, not copied.
    this.keys = keys;
  }

  public final void register(FbSharedPreferences prefs) {
    // The same listener is registered once for each key.
    for (PrefKey key : keys) {
      prefs.registerOnSharedPreferenceChangeListener(key, this);
    }
  }

  @Override
  public final void onSharedPreferenceChanged(FbSharedPreferences prefs, PrefKey key) {
    // The prefs argument is dropped; only the key and the lazily made target are passed on.
    onPrefChanged(key, target.get());
  }

  protected abstract void onPrefChanged(PrefKey key, Object target);
}
