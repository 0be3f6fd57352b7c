/*
 * Records that the gatekeeper named "dialtone_android_eligibility" has changed, for a lazily
 * provided DialtoneController. When onGatekeeperChanged is called, persistEligibility writes true
 * under the eligibility-changed preference key and then looks up that gatekeeper by name.
 * getInstance builds one shared instance from the application injector. It creates it inside the
 * singleton scope and restores the caller's scope state afterwards.
 */
package com.facebook.dialtone;

import com.facebook.common.init.INeedInitForGatekeepersListenerRegistration;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.zero.sdk.constants.DialtonePrefKeys;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DialtoneController$OnInitDialtoneControllerGatekeeperListenerRegistration extends INeedInitForGatekeepersListenerRegistration<DialtoneController> {
  /**
   * Volatile, so a thread that sees a non-null value in the unlocked first check also sees a fully
   * constructed object.
   */
  private static volatile DialtoneController$OnInitDialtoneControllerGatekeeperListenerRegistration instance;
  private final FbSharedPreferences prefs;

  private static DialtoneController$OnInitDialtoneControllerGatekeeperListenerRegistration createInstance(InjectorLike injector) {
    return new DialtoneController$OnInitDialtoneControllerGatekeeperListenerRegistration((Lazy<DialtoneController>) (Lazy) DialtoneModule$DefaultDialtoneController.lazyProvider(injector), (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injector));
  }

  public static DialtoneController$OnInitDialtoneControllerGatekeeperListenerRegistration getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (DialtoneController$OnInitDialtoneControllerGatekeeperListenerRegistration.class) {
        // The second check under the lock stops two racing threads from both creating an instance.
        // A null injector leaves the field null, so this call returns null.
        if (instance == null && injector != null) {
          // Create the instance inside the singleton scope and restore the previous scope afterwards.
          final ScopeSet scopeSet = ScopeSet.get();
          // Saved before entering the singleton scope, so the finally block can put it back even
          // if creation throws.
          final byte oldScope = scopeSet.save();
          try {
            InjectorThreadStack threadStack = ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              // Built from the application injector rather than the injector that was passed in.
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

  protected final void onGatekeeperChanged(GatekeeperUtil gks, String name, Object self) {
    // The self argument is ignored; only the gatekeeper utility and the name are used.
    this.persistEligibility(gks, name);
  }

  @Inject()
  public DialtoneController$OnInitDialtoneControllerGatekeeperListenerRegistration(Lazy<DialtoneController> lazy, FbSharedPreferences prefs) {
    // The gatekeeper name is handed to the base class along with the lazy controller, so the
    // controller is not created by this constructor.
    super(lazy, "dialtone_android_eligibility");
    this.prefs = prefs;
  }

  private void persistEligibility(GatekeeperUtil gks, String name) {
    // The flag is committed synchronously before the gatekeeper is queried, so it is stored even
    // if that lookup throws.
    this.prefs.edit().putBoolean(DialtonePrefKeys.ELIGIBILITY_GK_CHANGED, true).commit();
    gks.isEnabledByName(name);
  }
}
