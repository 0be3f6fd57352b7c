package com.facebook.logcontroller;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/**
 * Sets the app's logging up at start. BLog hands every message to the platform log as it
 * comes, with no level or sink of its own to configure, so there is nothing to set.
 */
public class LogController implements INeedInit {
  private static final LogController INSTANCE = new LogController();

  /**
   * The injector is not read; every caller shares one instance.
   */
  public static LogController getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  @Override
  public void init() {
  }
}
