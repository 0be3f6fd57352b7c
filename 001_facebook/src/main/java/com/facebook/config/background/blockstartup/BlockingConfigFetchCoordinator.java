package com.facebook.config.background.blockstartup;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.InjectorLike;

/**
 * Brings the configuration the app starts with up to date for the user who just logged in: the
 * gatekeepers are read again, so every listener sees the new user's states.
 */
public class BlockingConfigFetchCoordinator {
  private final GatekeeperUtil gatekeeperUtil;

  BlockingConfigFetchCoordinator(GatekeeperUtil gatekeeperUtil) {
    this.gatekeeperUtil = gatekeeperUtil;
  }

  public static BlockingConfigFetchCoordinator getInstance(InjectorLike injector) {
    return new BlockingConfigFetchCoordinator(GatekeeperUtil.getInstance(injector));
  }

  public void fetchConfigs() {
    gatekeeperUtil.onGatekeepersChanged(gatekeeperUtil.getGatekeeperNames().asList());
  }
}
