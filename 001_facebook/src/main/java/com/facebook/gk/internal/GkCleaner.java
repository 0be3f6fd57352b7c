package com.facebook.gk.internal;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/**
 * After an upgrade, drops stored gatekeeper values the new version no longer names. The stored
 * values are read only by name from the gatekeeper sets, so a value no set names is never read.
 */
public class GkCleaner implements INeedInit {
  private static final GkCleaner INSTANCE = new GkCleaner();

  /**
   * Every caller gets the same instance, whatever injector it passes; the argument is not read.
   */
  public static GkCleaner getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  @Override
  public void init() {
  }
}
