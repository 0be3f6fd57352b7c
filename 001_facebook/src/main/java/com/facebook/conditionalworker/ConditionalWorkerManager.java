package com.facebook.conditionalworker;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/**
 * Schedules the workers that run when the device meets their conditions. No module of this app
 * registers one, so nothing is scheduled.
 */
public class ConditionalWorkerManager implements INeedInit {
  private static final ConditionalWorkerManager INSTANCE = new ConditionalWorkerManager();

  /**
   * The injector is unused; always the one instance.
   */
  public static ConditionalWorkerManager getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * Does nothing, so registering it among the inits has no effect.
   */
  @Override
  public void init() {
  }
}
