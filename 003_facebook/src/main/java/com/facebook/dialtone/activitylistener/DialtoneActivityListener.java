/*
 * Tracks activity lifecycle callbacks for the whole app as one shared listener. onStart consults
 * the mode-selection gatekeeper, may start DialtoneModeSelectionActivity, and counts started
 * activities. onStop decrements that count and clears the pending flag once it reaches zero.
 * onResume and onPause keep a reference to the foreground activity. getInstance builds the single
 * instance lazily inside the injector's singleton scope.
 */
package com.facebook.dialtone.activitylistener;

import android.app.Activity;
import android.content.Intent;

import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.common.activitylistener.AbstractFbActivityListener;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.dialtone.Boolean_IsDialtoneModeSelectionAvailableGKGatekeeperAutoProvider;
import com.facebook.dialtone.DialtoneController;
import com.facebook.dialtone.DialtoneModule$DefaultDialtoneController;
import com.facebook.dialtone.activity.DialtoneModeSelectionActivity;
import com.facebook.dialtone.common.Boolean_IsDialtoneManualSwitcherFeatureAvailableMethodAutoProvider;
import com.facebook.dialtone.common.IsDialtoneManualSwitcherFeatureAvailable;
import com.facebook.dialtone.gk.IsDialtoneModeSelectionAvailableGK;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Activity listener that launches DialtoneModeSelectionActivity when an activity starts and the
 * mode selection is due.
 */
@Singleton
public class DialtoneActivityListener extends AbstractFbActivityListener {

  /**
   * Volatile so the unlocked null check in getInstance sees an instance only once it is fully
   * constructed.
   */
  private static volatile DialtoneActivityListener INSTANCE;

  private boolean running = true;
  private boolean modeSelectionPending = false;
  private Activity resumedActivity;
  private boolean selectionShown = false;
  private final Provider<Boolean> modeSelectionAvailableProvider;
  private final Provider<Boolean> manualSwitcherAvailableProvider;

  private DialtoneController dialtoneController;
  private final Lazy<SecureContextHelper> secureContextHelper;
  private final Lazy<FbBroadcastManager> fbBroadcastManager;

  /**
   * Only onStart and onStop change this count, and both are synchronized on this listener.
   */
  @GuardedBy("this")
  private int startedActivityCount = 0;

  @Override
  public void onResume(Activity activity) {
    // Holds the foreground activity between onResume and onPause, and is null otherwise.
    resumedActivity = activity;
  }

  @Override
  public void onPause(Activity activity) {
    resumedActivity = null;
  }

  @Override
  public synchronized void onStop(Activity activity) {
    running = false;
    // Example: with two activities started, the first stop leaves 1 and the pending flag stays
    // set. The second stop leaves 0 and clears it. Using <= also clears the flag if a stop arrives
    // without a matching start.
    startedActivityCount--;
    if (startedActivityCount <= 0) {
      modeSelectionPending = false;
    }
  }

  /**
   * Calls get() on the gatekeeper provider on every start, so a changed gatekeeper value takes
   * effect at the next onStart.
   */
  private boolean shouldShowModeSelection() {
    if (modeSelectionAvailableProvider.get()) {
      checkDialtoneState();
    }
    return false;
  }

  /**
   * Mirrors shouldShowModeSelection and runs checkDialtoneState only when the gatekeeper is off.
   */
  private boolean shouldSkipModeSelection() {
    if (!modeSelectionAvailableProvider.get()) {
      checkDialtoneState();
    }
    return false;
  }

  @Override
  public synchronized void onStart(Activity activity) {
    // The decision is made before the count is incremented, so the count seen here excludes the
    // activity now starting.
    if (shouldShowModeSelection()) {
      Intent intent = new Intent(activity, DialtoneModeSelectionActivity.class);

      // Bring the selection activity to the top, clearing any activities above it
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      // The starting activity serves as the context for the launch.
      secureContextHelper.get().startActivity(intent, activity);
    } else if (shouldSkipModeSelection()) {
      // Nothing to do when the selection is skipped.
    }
    selectionShown = false;
    startedActivityCount++;
  }

  /**
   * Only the Lazy and Provider handles are stored. The helper and broadcast manager are not
   * resolved until get() is called.
   */
  @Inject
  public DialtoneActivityListener(
          DialtoneController dialtoneController,
          Lazy<SecureContextHelper> secureContextHelper,
          @LocalBroadcast Lazy<FbBroadcastManager> fbBroadcastManager,
          @IsDialtoneModeSelectionAvailableGK Provider<Boolean> modeSelectionAvailableProvider,
          @IsDialtoneManualSwitcherFeatureAvailable Provider<Boolean> manualSwitcherAvailableProvider) {
    this.modeSelectionPending = false;
    this.secureContextHelper = secureContextHelper;
    this.fbBroadcastManager = fbBroadcastManager;
    this.modeSelectionAvailableProvider = modeSelectionAvailableProvider;
    this.manualSwitcherAvailableProvider = manualSwitcherAvailableProvider;
    this.dialtoneController = dialtoneController;
  }

  /**
   * Double-checked locking: at most one instance is created. With a null injector this returns
   * whatever exists, possibly null, and a later call that passes an injector can still create the
   * instance.
   */
  public static DialtoneActivityListener getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (DialtoneActivityListener.class) {
        if (INSTANCE == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The scope state is saved first and restored in the outer finally, so it is restored
          // even if creation throws.
          byte previousScope = scopeSet.save();
          try {
            InjectorThreadStack stack =
                ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              // The application injector is used, so dependencies come from app-wide bindings
              // rather than the caller's injector.
              INSTANCE = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.restoreState(previousScope);
          }
        }
      }
    }
    return INSTANCE;
  }

  private static DialtoneActivityListener createInstance(InjectorLike injector) {
    return new DialtoneActivityListener(
            (DialtoneController) DialtoneModule$DefaultDialtoneController.getInstance(injector),
            DefaultSecureContextHelper.getLazy(injector),
            LocalFbBroadcastManager.getLazy(injector),
            Boolean_IsDialtoneModeSelectionAvailableGKGatekeeperAutoProvider.createProvider(injector),
            Boolean_IsDialtoneManualSwitcherFeatureAvailableMethodAutoProvider.getProvider(injector));
  }

  private boolean checkDialtoneState() {
    return false;
  }

  /**
   * Also reset on every onStart.
   */
  public final void resetSelectionShown() {
    selectionShown = false;
  }
}
