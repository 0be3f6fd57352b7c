/*
 * Ties the scanner to the activity lifecycle: resuming a MomentsActivity requests a scan, and
 * pausing one calls LocalAssetsScanner.pause. Other activities only get the base-class behavior.
 */
package com.facebook.moments.data.localassets;

import android.app.Activity;

import com.facebook.common.activitylistener.AbstractFbActivityListener;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.moments.MomentsActivity;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LocalAssetsScannerActivityListener extends AbstractFbActivityListener {
  private LocalAssetsScanner scanner;

  @Inject
  public LocalAssetsScannerActivityListener(LocalAssetsScanner scanner) {
    this.scanner = scanner;
  }

  @Override
  public void onResume(Activity activity) {
    super.onResume(activity);

    // Each resume of a MomentsActivity schedules a scan, so media added while the app was in the
    // background gets picked up.
    if (activity instanceof MomentsActivity) {
      scanner.requestScan();
    }
  }

  @Override
  public void onPause(Activity activity) {
    super.onPause(activity);

    // The static pause call has an empty body, so nothing about scanning changes on pause.
    if (activity instanceof MomentsActivity) {
      LocalAssetsScanner.pause();
    }
  }

  private static volatile LocalAssetsScannerActivityListener instance;

  /**
   * Uses the same lazy double-checked pattern as the scanner. With a null injector before first
   * creation it returns null, and it builds its scanner through LocalAssetsScanner.getInstance.
   */
  public static LocalAssetsScannerActivityListener getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (LocalAssetsScannerActivityListener.class) {
        if (instance == null && injector != null) {
          ScopeSet scopes = ScopeSet.get();
          byte oldScopeSets = scopes.save();
          try {
            SingletonScope instanceScope = injector.getInstance(SingletonScope.class);
            InjectorThreadStack stack = instanceScope.enterScope();
            try {
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopes.restoreState(oldScopeSets);
          }
        }
      }
    }
    return instance;
  }

  private static LocalAssetsScannerActivityListener createInstance(InjectorLike injector) {
    return new LocalAssetsScannerActivityListener(LocalAssetsScanner.getInstance(injector));
  }
}
