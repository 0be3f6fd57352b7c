package com.facebook.common.diagnostics;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/**
 * Copies the platform log to external storage for bug reports, when a build asks for it. No
 * build of this app asks for it, so nothing is copied.
 */
public class LogcatFbSdcardLogger implements INeedInit {
  private static final LogcatFbSdcardLogger INSTANCE = new LogcatFbSdcardLogger();

  /**
   * Every injector gets the same instance.
   */
  public static LogcatFbSdcardLogger getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * Does nothing, so when it runs during startup makes no difference.
   */
  @Override
  public void init() {
  }
}
