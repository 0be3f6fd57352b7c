package com.facebook.xconfig.sync;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/**
 * After an upgrade, fetches the server configs again for the new version. This app reads no
 * server config, so there is nothing to fetch.
 */
public class XConfigPostUpgradeSyncer implements INeedInit {
  private static final XConfigPostUpgradeSyncer INSTANCE = new XConfigPostUpgradeSyncer();

  /**
   * The injector is not used; every caller shares one instance.
   */
  public static XConfigPostUpgradeSyncer getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * Does nothing, so it has no effect in whichever init phase runs it.
   */
  @Override
  public void init() {
  }
}
