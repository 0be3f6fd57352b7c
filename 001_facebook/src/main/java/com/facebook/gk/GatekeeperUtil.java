package com.facebook.gk;

import android.os.Handler;

import com.facebook.common.executors.ForNonUiThread;
import com.facebook.common.executors.Handler_ForNonUiThreadMethodAutoProvider;
import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ImmutableSortedSet;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Reads the current gatekeeper states from the shared preferences.
 *
 * <p>A gatekeeper is a name with an associated boolean state, which may also be unset.
 *
 * <p>This class allows registering a listener to be notified of gatekeeper updates.
 */
@Singleton
public class GatekeeperUtil {

  /**
   * Volatile so the unlocked null check in getInstance sees a fully constructed object.
   */
  private static volatile GatekeeperUtil instance;
  private final FbSharedPreferences prefs;
  private final Handler handler;
  private final Provider<Set<GatekeeperSetProvider>> setProvider;
  final ListenersManager<OnGatekeeperChangeListener> listenersManager =
      new ListenersManager<OnGatekeeperChangeListener>();

  /** Returns the singleton, creating it inside the singleton scope on first use. */
  public static GatekeeperUtil getInstance(@Nullable final InjectorLike injector) {
    if (instance == null) {
      synchronized (GatekeeperUtil.class) {
        // Only the first call that brings a non-null injector creates the instance. With a null
        // injector and no instance yet, this returns null, and a later call can still create it.
        if (instance == null && injector != null) {
          // The scope state is saved before entering the singleton scope and restored in the outer
          // finally, so an exception from create leaves the caller's scope unchanged.
          final ScopeSet $previous = ScopeSet.get();
          final byte $initialState = $previous.save();
          try {
            final InjectorThreadStack $stack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              // Built from the application injector, not the caller's, so a singleton never holds
              // a narrower scope's objects.
              instance = create(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope($stack);
            }
          } finally {
            $previous.restoreState($initialState);
          }
        }
      }
    }
    return instance;
  }

  private static GatekeeperUtil create(final InjectorLike injector) {
    return new GatekeeperUtil(
        FbSharedPreferencesImpl.getInstance(injector),
        Handler_ForNonUiThreadMethodAutoProvider.getInstance(injector),
        STATICDI_MULTIBIND_PROVIDER$GatekeeperSetProvider.create(injector));
  }

  @Inject
  public GatekeeperUtil(
      FbSharedPreferences prefs,
      @ForNonUiThread Handler handler,
      Provider<Set<GatekeeperSetProvider>> setProvider) {
    this.prefs = prefs;
    this.handler = handler;
    this.setProvider = setProvider;
  }

  /**
   * Asks the provider again on every call, so the names always reflect the current multibound set.
   * Duplicate names across providers collapse into one sorted entry.
   */
  public final synchronized ImmutableSortedSet<String> getGatekeeperNames() {
    return collectNames(setProvider.get());
  }

  private static ImmutableSortedSet<String> collectNames(
      final Set<GatekeeperSetProvider> setProvider) {
    ImmutableSortedSet.Builder<String> gatekeepers = ImmutableSortedSet.naturalOrder();
    for (GatekeeperSetProvider gksProvider : setProvider) {
      gatekeepers.addAll(gksProvider.getGatekeeperSet());
    }
    return gatekeepers.build();
  }

  public final TriState getState(final PrefKey key) {
    // Before the preferences are loaded every gatekeeper reads as UNSET, and isEnabled falls back
    // to its default.
    if (!prefs.isInitialized()) {
      return TriState.UNSET;
    }
    Object cachedResult = prefs.getValue(key);

    // Only a stored Boolean counts. A missing key or a value of any other type yields UNSET.
    return cachedResult instanceof Boolean
        ? ((Boolean) cachedResult ? TriState.YES : TriState.NO)
        : TriState.UNSET;
  }

  public final boolean isEnabled(final PrefKey key, boolean defaultValue) {
    return getState(key).asBoolean(defaultValue);
  }

  /** Returns whether the preferences holding the gatekeeper states are initialized. */
  public final boolean isReady() {
    return prefs.isInitialized();
  }

  /**
   * Returns the state of the gatekeeper in TriState format: unset, enabled (yes) or
   * disabled (no).
   *
   * @param name The name of the gatekeeper.
   * @return TriState result for this gatekeeper.
   */
  @Deprecated
  public final TriState getStateByName(final String name) {
    return getState(GkPrefKeys.forName(name));
  }

  /**
   * Equivalent of getStateByName(name).asBoolean(false).
   *
   * @param name The name of the gatekeeper
   */
  @Deprecated
  public final boolean isEnabledByName(final String name) {
    return getStateByName(name).asBoolean(false);
  }

  public final ImmutableSortedMap<String, String> getAllStates() {
    ImmutableSortedMap.Builder<String, String> allStates = ImmutableSortedMap.naturalOrder();

    for (String name : getGatekeeperNames()) {
      // Values are lowercased with Locale.US so the text does not depend on the device locale,
      // e.g. YES becomes "yes" even under a Turkish locale.
      final String stateName = getStateByName(name).toString().toLowerCase(Locale.US);
      allStates.put(name, stateName);
    }
    return allStates.build();
  }

  /**
   * Add an OnGatekeeperChangeListener which will be called when any of the specified gatekeepers
   * changes.
   */
  public final void addListenerForNames(Set<String> names, OnGatekeeperChangeListener listener) {
    listenersManager.addListenerForNames(names, listener);
  }

  /**
   * Add an OnGatekeeperChangeListener which will be called when the specified gatekeeper
   * changes.
   */
  public final void addListener(String name, OnGatekeeperChangeListener listener) {
    listenersManager.addListener(name, listener);
  }

  /**
   * Notifies the listeners of the changed gatekeepers on the handler's thread.
   *
   * @param keyChanged The names of the changed gatekeepers.
   */
  @VisibleForTesting
  public final void onGatekeepersChanged(final List<String> keyChanged) {
    // This is a cheap check on the caller's thread, so nothing is posted when no listener cares.
    // The listener set can still change before the posted task runs, which is why the task checks
    // again.
    if (!listenersManager.hasListeners(keyChanged)) {
      return; // No listeners on any of the changed keys
    }
    handler.post(
        new Runnable() {
          @Override
          public void run() {
            Map<String, Collection<OnGatekeeperChangeListener>> listeners =
                listenersManager.getListenersToNotify(keyChanged);
            // A null result means there is nothing left to notify by the time the handler runs.
            if (listeners == null) {
              return;
            }
            notifyListeners(listeners);
          }
        });
  }

  /**
   * Each listener is called once per changed name it is registered for, with that name, on the
   * handler's thread.
   */
  private void notifyListeners(Map<String, Collection<OnGatekeeperChangeListener>> listeners) {
    for (Map.Entry<String, Collection<OnGatekeeperChangeListener>> entry : listeners.entrySet()) {
      for (OnGatekeeperChangeListener i : entry.getValue()) {
        i.onGatekeeperChanged(this, entry.getKey());
      }
    }
  }
}
