/*
 * Listens for shared preference changes on behalf of a lazily provided DialtoneUiFeaturesAccessor,
 * registered with the accessor's UI feature key. When onPrefChanged is called, handlePrefChanged
 * calls the accessor's refresh only if the changed key equals that key. getInstance creates one
 * shared instance through the injector in the singleton scope.
 */
package com.facebook.dialtone;

import com.facebook.common.init.INeedInitForSharedPrefsListenerRegistration;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.prefs.shared.PrefKey;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DialtoneUiFeaturesAccessor$OnInitDialtoneUiFeaturesAccessorSharedPrefsListenerRegistration extends INeedInitForSharedPrefsListenerRegistration<DialtoneUiFeaturesAccessor> {
  private static volatile DialtoneUiFeaturesAccessor$OnInitDialtoneUiFeaturesAccessorSharedPrefsListenerRegistration instance;

  private static DialtoneUiFeaturesAccessor$OnInitDialtoneUiFeaturesAccessorSharedPrefsListenerRegistration createInstance(InjectorLike injector) {
    return new DialtoneUiFeaturesAccessor$OnInitDialtoneUiFeaturesAccessorSharedPrefsListenerRegistration(DialtoneUiFeaturesAccessor.lazyProvider(injector));
  }

  public static DialtoneUiFeaturesAccessor$OnInitDialtoneUiFeaturesAccessorSharedPrefsListenerRegistration getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (DialtoneUiFeaturesAccessor$OnInitDialtoneUiFeaturesAccessorSharedPrefsListenerRegistration.class) {
        // A null injector on the first call leaves no instance, and null is returned.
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

  protected final void onPrefChanged(PrefKey prefKey, Object self) {
    // The self object is cast to the accessor type. An object of another type throws
    // ClassCastException here.
    handlePrefChanged(prefKey, (DialtoneUiFeaturesAccessor) self);
  }

  @Inject()
  public DialtoneUiFeaturesAccessor$OnInitDialtoneUiFeaturesAccessorSharedPrefsListenerRegistration(Lazy<DialtoneUiFeaturesAccessor> lazy) {
    // The constructor hands the base class the same key that handlePrefChanged compares against,
    // so both use one key.
    super(lazy, DialtoneUiFeaturesAccessor.uiFeatureKey);
  }

  private static void handlePrefChanged(PrefKey prefKey, DialtoneUiFeaturesAccessor accessor) {
    // Any other key is ignored, so unrelated preference writes do not trigger a refresh.
    if (prefKey.equals(DialtoneUiFeaturesAccessor.uiFeatureKey)) {
      accessor.refresh();
    }
  }
}
