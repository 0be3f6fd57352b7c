/*
 * onCreate creates the injector, registers the lifecycle callbacks, then starts the init phases.
 * The background phases run one after another inside a single executor task. Only the UI-thread
 * phase is posted to the main looper, so it may overlap the low-priority background phase. The
 * first resumed activity starts the after-UI phase, and an atomic flag keeps that to once per
 * process. A version code kept in preferences decides whether the post-upgrade phase runs.
 */
package com.facebook.moments;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.auth.login.ui.DefaultLaunchAuthActivityUtil;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.common.executors.ListeningExecutorService_BackgroundExecutorServiceMethodAutoProvider;
import com.facebook.common.init.AppInitLockHelper;
import com.facebook.common.init.INeedInit;
import com.facebook.common.init.STATICDI_MULTIBIND_PROVIDER$INeedInit__com_facebook_common_init_NeedsHighPriorityInitOnBackgroundThread;
import com.facebook.common.init.STATICDI_MULTIBIND_PROVIDER$INeedInit__com_facebook_common_init_NeedsLowPriorityInitOnBackgroundThread;
import com.facebook.common.init.STATICDI_MULTIBIND_PROVIDER$INeedInit__com_facebook_common_init_NeedsLowPriorityInitOnUiThread;
import com.facebook.common.init.STATICDI_MULTIBIND_PROVIDER$INeedInit__com_facebook_common_init_NeedsPostUpgradeInitOnBackgroundThread;
import com.facebook.common.init.STATICDI_MULTIBIND_PROVIDER$INeedInit__com_facebook_common_noncriticalinit_NeedsAfterUILoadedInitOnBackgroundThread;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.inject.FbInjector;
import com.facebook.moments.data.localassets.LocalAssetsScannerActivityListener;
import com.facebook.moments.login.LoginActivity;
import com.facebook.moments.media.PhotoActionActivityListener;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's process: it creates the injector every component reaches through FbInjector, runs the
 * start-up initialization (the INeedInit phases: high priority in the background, after which the
 * app counts as initialized; low priority on the UI thread and in the background; the post-upgrade
 * phase when the installed version changed; the after-UI phase once the first screen shows),
 * hands each activity the listeners that follow its lifecycle, and sends the user to the sign-in
 * screen from an activity opened while nobody is signed in.
 */
public class MomentsApplication extends Application {
  /**
   * Holds the version code last seen by the upgrade check; -1 is read back when nothing was ever
   * written.
   */
  private static final PrefKey INITIALIZED_VERSION =
      SharedPrefKeys.ROOT.extend("init/initialized_version_code");

  /**
   * volatile, so a flag set on one thread is seen by readers on other threads.
   */
  private volatile boolean launchLogged;

  @Override
  public void onCreate() {
    super.onCreate();
    // Created first, because every getInstance call below resolves through this injector.
    final FbInjector injector = FbInjector.createApplicationInjector(this);
    final DefaultLaunchAuthActivityUtil launchAuthActivityUtil =
        MomentsModule.provideLaunchAuthActivityUtil(DefaultSecureContextHelper.getInstance(injector));
    final LoggedInUserSessionManager sessionManager = LoggedInUserSessionManager.getInstance(injector);
    registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only FbFragmentActivity takes activity listeners; every activity, of any kind, still
        // gets the sign-in check below.
        if (activity instanceof FbFragmentActivity) {
          FbFragmentActivity fbActivity = (FbFragmentActivity) activity;
          fbActivity.addActivityListener(LocalAssetsScannerActivityListener.getInstance(injector));
          fbActivity.addActivityListener(PhotoActionActivityListener.getInstance(injector));
        }
        // The auth activity is exempt, so opening it while signed out does not launch it yet
        // again.
        if (!LoginActivity.isLoggedIn(sessionManager)
            && !launchAuthActivityUtil.isAuthActivity(activity)) {
          launchAuthActivityUtil.launchAuthActivity(activity);
        }
      }

      @Override
      public void onActivityResumed(Activity activity) {
        // compareAndSet lets only the first resume in the process start the after-UI phase, even
        // when several activities resume.
        if (afterUiLoaded.compareAndSet(false, true)) {
          runInBackground(STATICDI_MULTIBIND_PROVIDER$INeedInit__com_facebook_common_noncriticalinit_NeedsAfterUILoadedInitOnBackgroundThread
              .getInitializersLazy(injector).get());
        }
      }
    });
    // This runs during onCreate, before any activity exists, so backgroundExecutor is set before
    // onActivityResumed can use it.
    runInitPhases(injector);
  }

  private final AtomicBoolean afterUiLoaded = new AtomicBoolean();
  private ExecutorService backgroundExecutor;

  private void runInitPhases(final FbInjector injector) {
    backgroundExecutor =
        ListeningExecutorService_BackgroundExecutorServiceMethodAutoProvider.getInstance(injector);
    final Handler uiHandler = new Handler(Looper.getMainLooper());
    backgroundExecutor.execute(new Runnable() {
      @Override
      public void run() {
        // The high-priority phase finishes before markInitialized is called, so the app counts as
        // initialized only after it.
        init(STATICDI_MULTIBIND_PROVIDER$INeedInit__com_facebook_common_init_NeedsHighPriorityInitOnBackgroundThread
            .getInitializersLazy(injector).get());
        AppInitLockHelper.markInitialized();
        // Posted and not awaited, so the UI-thread phase can run while the low-priority background
        // phase below proceeds.
        uiHandler.post(new Runnable() {
          @Override
          public void run() {
            init(STATICDI_MULTIBIND_PROVIDER$INeedInit__com_facebook_common_init_NeedsLowPriorityInitOnUiThread
                .getInitializersLazy(injector).get());
          }
        });
        init(STATICDI_MULTIBIND_PROVIDER$INeedInit__com_facebook_common_init_NeedsLowPriorityInitOnBackgroundThread
            .getInitializersLazy(injector).get());
        // The post-upgrade phase runs last in the same background task, after the low-priority
        // background initializers.
        if (isFirstRunOfThisVersion(FbSharedPreferencesImpl.getInstance(injector))) {
          init(STATICDI_MULTIBIND_PROVIDER$INeedInit__com_facebook_common_init_NeedsPostUpgradeInitOnBackgroundThread
              .newInitializersProvider(injector).get());
        }
      }
    });
  }

  /** Whether this is the first start since the installed version changed; remembers it. */
  private boolean isFirstRunOfThisVersion(FbSharedPreferences prefs) {
    int versionCode;
    try {
      // If the app's own package is not found, the check answers that this is not an upgrade.
      versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
    int initialized = prefs.getInt(INITIALIZED_VERSION, -1);
    if (initialized == versionCode) {
      return false;
    }
    // commit writes synchronously, which this background task can afford before the phase runs.
    prefs.edit().putInt(INITIALIZED_VERSION, versionCode).commit();
    // Examples: stored 41 with installed 42 saves 42 and returns true. Nothing stored (-1) saves
    // 42 and returns false, so a fresh install is not an upgrade. Stored 42 returns false without
    // writing.
    return initialized != -1;
  }

  /**
   * Runs the set on the same executor as the start-up phases, after any task already queued there.
   */
  private void runInBackground(final Set<INeedInit> initializers) {
    backgroundExecutor.execute(new Runnable() {
      @Override
      public void run() {
        init(initializers);
      }
    });
  }

  /**
   * Calls each initializer in the set's iteration order on the calling thread; an exception thrown
   * by one stops the rest of that set.
   */
  private static void init(Set<INeedInit> initializers) {
    for (INeedInit initializer : initializers) {
      initializer.init();
    }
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
    /**
     * Each callback is empty, so the anonymous subclass in onCreate overrides only the two it
     * needs.
     */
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
