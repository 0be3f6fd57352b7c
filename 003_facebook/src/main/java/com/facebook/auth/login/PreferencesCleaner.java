/*
 * Clears shared preference keys in two separate groups, privacy-critical and non-critical. Each
 * method gathers the keys reported by every provider in its injected set, merges them into one set
 * and removes them with a single clearKeys call. getInstance lazily builds one shared instance
 * under the singleton scope, with the same locking and scope handling as the other singletons
 * here.
 */
package com.facebook.auth.login;

import com.facebook.auth.component.AbstractAuthComponent;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.IHaveNonCriticalKeysToClear;
import com.facebook.prefs.shared.IHavePrivacyCriticalKeysToClear;
import com.facebook.prefs.shared.STATICDI_MULTIBIND_PROVIDER;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Clears preferences for a {@link User}
 */
public class PreferencesCleaner extends AbstractAuthComponent {

  private final FbSharedPreferences prefs;
  /**
   * These providers report their keys through getNonPersistentPrefKeysToClear, which
   * clearNonCriticalPrefs calls.
   */
  private final Set<IHaveNonCriticalKeysToClear> nonCriticalKeyProviders;
  private final Set<IHavePrivacyCriticalKeysToClear> privacyCriticalKeyProviders;

  private static final Class<?> tag = PreferencesCleaner.class;

  @Inject
  public PreferencesCleaner(
      FbSharedPreferences prefs,
      Set<IHavePrivacyCriticalKeysToClear> privacyCriticalKeyProviders,
      Set<IHaveNonCriticalKeysToClear> nonCriticalKeyProviders) {
    this.prefs = prefs;
    this.privacyCriticalKeyProviders = privacyCriticalKeyProviders;
    this.nonCriticalKeyProviders = nonCriticalKeyProviders;
  }

  /**
   * Clears all privacy critical preferences for the user.
   */
  public final void clearPrivacyCriticalPrefs() {
    Class<?> object = tag;

    // The HashSet merges duplicates, so a key listed by two providers is passed once.
    Set keysToClear = new HashSet<>();
    for (IHavePrivacyCriticalKeysToClear p : this.privacyCriticalKeyProviders) {
      // When there are no providers, clearKeys receives an empty set.
      keysToClear.addAll(p.getPrivacyCriticalKeysToClear());
    }

    // All gathered keys go to the preferences in one call rather than once per provider.
    this.prefs.clearKeys(keysToClear);
  }

  /**
   * Clears all non-critical preferences for the user
   */
  public final void clearNonCriticalPrefs() {
    Class<?> object = tag;

    Set keysToClear = new HashSet<>();
    for (IHaveNonCriticalKeysToClear p : this.nonCriticalKeyProviders) {
      keysToClear.addAll(p.getNonPersistentPrefKeysToClear());
    }

    this.prefs.clearKeys(keysToClear);
  }

  /**
   * Volatile so the unlocked null check in getInstance never sees a partly built instance.
   */
  private static volatile PreferencesCleaner sInstance = null;

  public static PreferencesCleaner getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      synchronized (PreferencesCleaner.class) {
        // A null injector leaves the instance unbuilt, and getInstance then returns null.
        if (sInstance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The saved scope state is restored in finally even when creation throws.
          byte savedScope = scopeSet.save();
          try {
            InjectorThreadStack threadStack =
                ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              sInstance = create(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(threadStack);
            }
          } finally {
            scopeSet.restoreState(savedScope);
          }
        }
      }
    }
    return sInstance;
  }

  /**
   * Both provider sets come from the multibind provider for the given injector, which getInstance
   * passes as the application injector.
   */
  private static PreferencesCleaner create(InjectorLike injector) {
    return new PreferencesCleaner(
        FbSharedPreferencesImpl.getInstance(injector),
        STATICDI_MULTIBIND_PROVIDER.IHavePrivacyCriticalKeysToClear.getSet(injector),
        STATICDI_MULTIBIND_PROVIDER.IHaveNonCriticalKeysToClear.getSet(injector));
  }
}
