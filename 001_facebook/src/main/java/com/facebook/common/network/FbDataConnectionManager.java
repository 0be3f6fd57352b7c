package com.facebook.common.network;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/**
 * Measures the quality of the data connection once the first screen shows. Nothing in this app
 * reads a connection quality, so nothing is measured.
 */
public class FbDataConnectionManager implements INeedInit {
  private static final FbDataConnectionManager INSTANCE = new FbDataConnectionManager();

  public static FbDataConnectionManager getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * Empty: nothing reads connection quality, so no measuring starts.
   */
  @Override
  public void init() {
  }
}
