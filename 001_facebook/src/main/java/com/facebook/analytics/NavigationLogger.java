package com.facebook.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.facebook.inject.AbstractDefaultScopeLazy;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.annotation.Nullable;

/**
 * Knows where in the app the user is: the activity last resumed ("background" once it pauses),
 * and the last tap point named on it.
 */
public class NavigationLogger implements Application.ActivityLifecycleCallbacks {
  static final String BACKGROUND = "background";
  private static volatile NavigationLogger instance;

  private String screen = BACKGROUND;
  @Nullable private String tapPoint;

  public static NavigationLogger getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (NavigationLogger.class) {
        if (instance == null) {
          // Registered before being published, so no caller gets an instance that misses lifecycle
          // calls.
          NavigationLogger logger = new NavigationLogger();
          // Registration needs the Application, so the application context is used rather than
          // whatever context the injector holds.
          Context context = injector.getApplicationInjector().getInstance(Context.class);
          ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(logger);
          instance = logger;
        }
      }
    }
    return instance;
  }

  @SuppressWarnings("unchecked")
  public static Lazy<NavigationLogger> getLazy(InjectorLike injector) {
    return new AbstractDefaultScopeLazy(injector) {
      @Override
      protected Object onGetInstance(InjectorLike injector) {
        return getInstance(injector);
      }
    };
  }

  /** The screen, and the tap point after a slash when one was named there. */
  public synchronized String getNavigationState() {
    // E.g. screen "A" with tap point "b" gives "A/b", and just "A" without one. The lock keeps a
    // reader from seeing a new screen with an old tap point.
    return tapPoint == null ? screen : screen + "/" + tapPoint;
  }

  /** Names what the user tapped on the current screen. */
  public synchronized void setNavigationTapPoint(String tapPoint) {
    this.tapPoint = tapPoint;
  }

  @Override
  public synchronized void onActivityResumed(Activity activity) {
    screen = activity.getClass().getSimpleName();
    // A tap point belongs to one screen, so a resume clears it.
    tapPoint = null;
  }

  @Override
  public synchronized void onActivityPaused(Activity activity) {
    // Between a pause and the next resume, the state reads "background".
    screen = BACKGROUND;
    tapPoint = null;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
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
