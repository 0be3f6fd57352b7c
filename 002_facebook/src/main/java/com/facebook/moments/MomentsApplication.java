package com.facebook.moments;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.auth.login.ui.DefaultLaunchAuthActivityUtil;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.common.init.AppInitLockHelper;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.inject.FbInjector;
import com.facebook.moments.data.localassets.LocalAssetsScannerActivityListener;
import com.facebook.moments.login.LoginActivity;
import com.facebook.moments.media.PhotoActionActivityListener;

/**
 * The app's process: it creates the injector every component reaches through FbInjector, runs the
 * start-up initialization, hands each activity the listeners that follow its lifecycle, and sends
 * the user to the sign-in screen from an activity opened while nobody is signed in.
 */
public class MomentsApplication extends Application {
  private volatile boolean launchLogged;

  @Override
  public void onCreate() {
    super.onCreate();
    final FbInjector injector = FbInjector.createApplicationInjector(this);
    final DefaultLaunchAuthActivityUtil launchAuthActivityUtil =
        MomentsModule.provideLaunchAuthActivityUtil(DefaultSecureContextHelper.getInstance(injector));
    final LoggedInUserSessionManager sessionManager = LoggedInUserSessionManager.getInstance(injector);
    registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof FbFragmentActivity) {
          FbFragmentActivity fbActivity = (FbFragmentActivity) activity;
          fbActivity.addActivityListener(LocalAssetsScannerActivityListener.getInstance(injector));
          fbActivity.addActivityListener(PhotoActionActivityListener.getInstance(injector));
        }
        if (!LoginActivity.isLoggedIn(sessionManager)
            && !launchAuthActivityUtil.isAuthActivity(activity)) {
          launchAuthActivityUtil.launchAuthActivity(activity);
        }
      }
    });
    AppInitLockHelper.markInitialized();
  }

  /** Whether this process has logged the app's launch. */
  public boolean hasLoggedLaunch() {
    return launchLogged;
  }

  public void markLaunchLogged() {
    launchLogged = true;
  }

  /** Lifecycle callbacks that do nothing unless overridden. */
  private abstract static class SimpleActivityLifecycleCallbacks
      implements ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
  }
}
