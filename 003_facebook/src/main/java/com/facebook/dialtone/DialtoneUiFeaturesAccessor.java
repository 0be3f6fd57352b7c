/*
 * Gives access to UI feature data stored under the dialtone UI features preference key, using a
 * serializer from FbUiFeatureDataSerializer. It also holds a TriState eligibility provider from
 * the gatekeeper auto-provider. The key is assigned in a static initializer, so it is set before
 * any constructor passes it to the base class. lazyProvider returns a provider whose onGetInstance
 * calls getInstance, so callers can defer creating the accessor.
 */
package com.facebook.dialtone;

import com.facebook.common.util.TriState;
import com.facebook.dialtone.gk.IsDialtoneEligibleGK;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.zero.common.FbUiFeatureDataSerializer;
import com.facebook.zero.common.UiFeaturesAccessor;
import com.facebook.zero.sdk.constants.DialtonePrefKeys;
import com.facebook.zero.sdk.util.UiFeatureDataSerializer;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class DialtoneUiFeaturesAccessor extends UiFeaturesAccessor {
  /**
   * Package-private, so the preference listener registration can register for this key and compare
   * changed keys with it.
   */
  static final PrefKey uiFeatureKey;
  /**
   * The eligibility gatekeeper value is kept as a provider rather than a value read at
   * construction.
   */
  @IsDialtoneEligibleGK
  private final Provider<TriState> eligibilityProvider;

  private static volatile DialtoneUiFeaturesAccessor instance;

  private static DialtoneUiFeaturesAccessor createInstance(InjectorLike injector) {
    return new DialtoneUiFeaturesAccessor((UiFeatureDataSerializer) FbUiFeatureDataSerializer.getInstance(injector),
            TriState_IsDialtoneEligibleGKGatekeeperAutoProvider.createProvider(injector));
  }

  public static DialtoneUiFeaturesAccessor getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (DialtoneUiFeaturesAccessor.class) {
        // The second check under the lock keeps racing first calls from creating two instances. A
        // null injector yields null.
        if (instance == null && injector != null) {
          // Create the instance inside the singleton scope and restore the previous scope afterwards.
          final ScopeSet scopeSet = ScopeSet.get();
          final byte oldScope = scopeSet.save();
          try {
            InjectorThreadStack threadStack = ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(threadStack);
            }
          } finally {
            scopeSet.restoreState(oldScope);
          }
        }
      }
    }
    return instance;
  }

  static {
    // The key is set when the class is initialized, before any instance or listener reads it.
    uiFeatureKey = DialtonePrefKeys.UI_FEATURES;
  }

  @Inject()
  public DialtoneUiFeaturesAccessor(UiFeatureDataSerializer serializer, @IsDialtoneEligibleGK
      Provider<TriState> eligibilityProvider) {
    // The base class receives the key and serializer. Only the eligibility provider is kept in
    // this class.
    super(uiFeatureKey, serializer);
    this.eligibilityProvider = eligibilityProvider;
  }

  public static Lazy<DialtoneUiFeaturesAccessor> lazyProvider(final InjectorLike injector) {
      // Each call returns a new provider object. Its onGetInstance resolves to getInstance, so all
      // of them share the one accessor.
      return new Provider_DialtoneUiFeaturesAccessor__com_facebook_dialtone_DialtoneUiFeaturesAccessor__INJECTED_BY_TemplateInjector(injector);
  }
}
