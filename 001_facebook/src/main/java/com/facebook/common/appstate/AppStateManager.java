/*
 * Registers itself for the application's activity lifecycle callbacks and counts activities
 * between onStart and onStop. The app is treated as in the background while that count is zero.
 * Access to the count is synchronized because callbacks and queries may come from different
 * threads. Before init runs, nothing is counted, so the app reads as in the background.
 */
package com.facebook.common.appstate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/** Knows whether the app is in the background: no activity of it is started. */
public class AppStateManager implements INeedInit, Application.ActivityLifecycleCallbacks {
  /**
   * Volatile, so the double-checked locking in getInstance publishes a fully built object.
   */
  private static volatile AppStateManager instance;
  private final Application application;
  /**
   * Goes up on each started activity and down on each stopped one; for example, during a switch
   * from A to B the order is B started then A stopped, so it goes 1, 2, 1 and never reads as
   * background.
   */
  private int startedActivities;

  AppStateManager(Application application) {
    this.application = application;
  }

  public static AppStateManager getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (AppStateManager.class) {
        if (instance == null) {
          Context context = injector.getApplicationInjector().getInstance(Context.class);
          // The callbacks need the Application, which is taken from the application context.
          instance = new AppStateManager((Application) context.getApplicationContext());
        }
      }
    }
    return instance;
  }

  /** Starts following the activities; the app's start runs it. */
  @Override
  public void init() {
    // Calling init more than once registers the same callbacks again, and each start would then be
    // counted twice.
    application.registerActivityLifecycleCallbacks(this);
  }

  public synchronized boolean isAppInBackground() {
    return startedActivities == 0;
  }

  @Override
  public synchronized void onActivityStarted(Activity activity) {
    startedActivities++;
  }

  @Override
  public synchronized void onActivityStopped(Activity activity) {
    startedActivities--;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityResumed(Activity activity) {
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }
}
