/*
 * Keeps one shared instance, built at class load, which getInstance returns to every caller
 * whatever injector it is given.
 */
package com.facebook.common.executors;

import com.facebook.inject.InjectorLike;

/** The app's one BackgroundWorkLogger. */
public class BaseBackgroundWorkLogger implements BackgroundWorkLogger {
  private static final BaseBackgroundWorkLogger INSTANCE = new BaseBackgroundWorkLogger();

  public static BaseBackgroundWorkLogger getInstance(InjectorLike injector) {
    return INSTANCE;
  }
}
