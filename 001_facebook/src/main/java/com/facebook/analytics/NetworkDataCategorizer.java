package com.facebook.analytics;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/**
 * Sorts the app's network use into categories for analytics. Nothing in this app reads the
 * categories, so nothing is sorted.
 */
public class NetworkDataCategorizer implements INeedInit {
  /**
   * Stateless, so one shared instance serves every injector.
   */
  private static final NetworkDataCategorizer INSTANCE = new NetworkDataCategorizer();

  public static NetworkDataCategorizer getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * Does nothing because nothing reads the categories, so there is no state to set up.
   */
  @Override
  public void init() {
  }
}
