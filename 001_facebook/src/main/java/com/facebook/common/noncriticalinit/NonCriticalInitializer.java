package com.facebook.common.noncriticalinit;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/**
 * Starts the work that waits until the first screen shows. The application runs that set itself
 * when its first activity resumes, so there is nothing left to start here.
 */
public class NonCriticalInitializer implements INeedInit {
  private static final NonCriticalInitializer INSTANCE = new NonCriticalInitializer();

  public static NonCriticalInitializer getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * Empty: the application starts the deferred work itself when its first activity resumes.
   */
  @Override
  public void init() {
  }
}
