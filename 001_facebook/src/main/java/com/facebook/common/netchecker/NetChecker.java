package com.facebook.common.netchecker;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/**
 * Checks at start whether the network reaches the internet or stops at a captive portal. The
 * app's servers are found through settings pointing at this machine, with no portal to detect.
 */
public class NetChecker implements INeedInit {
  private static final NetChecker INSTANCE = new NetChecker();

  public static NetChecker getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * Empty: there is no captive portal to look for.
   */
  @Override
  public void init() {
  }
}
