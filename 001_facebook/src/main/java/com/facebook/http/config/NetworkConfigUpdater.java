package com.facebook.http.config;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/**
 * Updates the HTTP stack's settings (proxy, hosts) from the server's network config. The app's
 * servers are found through settings pointing at this machine, so there is nothing to update.
 */
public class NetworkConfigUpdater implements INeedInit {
  private static final NetworkConfigUpdater INSTANCE = new NetworkConfigUpdater();

  /**
   * Every caller shares this one instance; the injector is not read.
   */
  public static NetworkConfigUpdater getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * The servers are found through local settings, so there is nothing to update.
   */
  @Override
  public void init() {
  }
}
