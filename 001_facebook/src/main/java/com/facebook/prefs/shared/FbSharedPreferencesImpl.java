/*
 * Adapts the app's PrefKey preference interface onto one private Android SharedPreferences file.
 * Every read, write and listener turns its PrefKey into the store's key string with toString, so
 * two PrefKeys with the same path name the same entry. getInstance builds the one shared object
 * lazily inside the injector's singleton scope. Reads go straight to the store, writes collect in
 * an Editor until commit, and change listeners wrap the caller's listener in an Android one that
 * filters on a single key.
 */
package com.facebook.prefs.shared;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * The app's preferences, kept in one Android SharedPreferences file, so values last across
 * restarts of the app.
 */
public class FbSharedPreferencesImpl implements FbSharedPreferences {
  static final String FILE_NAME = "fb_shared_prefs";
  /**
   * Volatile so that, with the double-checked locking in getInstance, another thread never sees a
   * reference to a partly built object.
   */
  private static volatile FbSharedPreferencesImpl instance;
  private final SharedPreferences prefs;
  /** Held here because SharedPreferences keeps its listeners only weakly. */
  private final List<SharedPreferences.OnSharedPreferenceChangeListener> listeners =
      new ArrayList<>();

  public FbSharedPreferencesImpl(Context context) {
    // MODE_PRIVATE limits the file to this app; every instance made here opens the same FILE_NAME,
    // so all of them share one set of entries.
    this.prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
  }

  public static FbSharedPreferencesImpl getInstance(InjectorLike injector) {
    // The first check skips the lock once the instance exists; the second, inside the lock, stops
    // two threads that both saw null from building two instances.
    if (instance == null) {
      synchronized (FbSharedPreferencesImpl.class) {
        if (instance == null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The scope state is saved before the singleton scope is entered, and the finally block
          // undoes both in reverse order even if construction throws, so the caller's scope state
          // comes back unchanged.
          byte saved = scopeSet.save();
          InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
          try {
            instance = new FbSharedPreferencesImpl(
                injector.getApplicationInjector().getInstance(Context.class));
          } finally {
            SingletonScope.exitScope(stack);
            scopeSet.restoreState(saved);
          }
        }
      }
    }
    return instance;
  }

  @Override
  public boolean isInitialized() {
    // Always true, because nothing in this class defers its setup past the constructor.
    return true;
  }

  @Override
  @Nullable
  public Object getValue(PrefKey key) {
    // getAll builds a map of every entry, so this gives the stored value boxed in whatever type it
    // was written with, or null when the key has no entry.
    return prefs.getAll().get(key.toString());
  }

  @Override
  public boolean getBoolean(PrefKey key, boolean defaultValue) {
    // Android's typed getters throw ClassCastException when the entry holds another type, for
    // example a string stored under a key read here as a boolean.
    return prefs.getBoolean(key.toString(), defaultValue);
  }

  @Override
  public int getInt(PrefKey key, int defaultValue) {
    return prefs.getInt(key.toString(), defaultValue);
  }

  @Override
  public long getLong(PrefKey key, long defaultValue) {
    return prefs.getLong(key.toString(), defaultValue);
  }

  @Override
  public String getString(PrefKey key, String defaultValue) {
    return prefs.getString(key.toString(), defaultValue);
  }

  @Override
  public Editor edit() {
    // Each edit call gets its own Android editor, and the puts below stay invisible to readers
    // until commit.
    final SharedPreferences.Editor editor = prefs.edit();
    return new Editor() {
      @Override
      public Editor putBoolean(PrefKey key, boolean value) {
        editor.putBoolean(key.toString(), value);
        return this;
      }

      @Override
      public Editor putInt(PrefKey key, int value) {
        editor.putInt(key.toString(), value);
        return this;
      }

      @Override
      public Editor putLong(PrefKey key, long value) {
        editor.putLong(key.toString(), value);
        return this;
      }

      @Override
      public Editor putString(PrefKey key, String value) {
        editor.putString(key.toString(), value);
        return this;
      }

      @Override
      public Editor remove(PrefKey key) {
        editor.remove(key.toString());
        return this;
      }

      @Override
      public void commit() {
        // Writes the collected changes synchronously on the calling thread.
        editor.commit();
      }
    };
  }

  @Override
  public void clearKeys(Set<PrefKey> keys) {
    // All removals share one editor and one commit; keys with no entry are ignored, and an empty
    // set commits no change.
    SharedPreferences.Editor editor = prefs.edit();
    for (PrefKey key : keys) {
      editor.remove(key.toString());
    }
    editor.commit();
  }

  @Override
  public void registerOnSharedPreferenceChangeListener(
      final PrefKey key, final OnSharedPreferenceChangeListener listener) {
    SharedPreferences.OnSharedPreferenceChangeListener androidListener =
        new SharedPreferences.OnSharedPreferenceChangeListener() {
          @Override
          public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String changed) {
            // Android reports every changed key to every registered listener, so only a change to
            // this key is passed on.
            if (key.toString().equals(changed)) {
              listener.onSharedPreferenceChanged(FbSharedPreferencesImpl.this, key);
            }
          }
        };
    // Guarded because registrations may come from several threads and ArrayList is not
    // thread-safe.
    synchronized (listeners) {
      listeners.add(androidListener);
    }
    prefs.registerOnSharedPreferenceChangeListener(androidListener);
  }
}
