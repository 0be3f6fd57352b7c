package com.facebook.push.crossapp;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/**
 * Registers the receiver that hears of the maker's other apps being removed, whose push
 * registrations this app would then report. This app shares push with no other app, so there is
 * nothing to register.
 */
public class PackageRemovedReceiverInitializer implements INeedInit {
  private static final PackageRemovedReceiverInitializer INSTANCE = new PackageRemovedReceiverInitializer();

  public static PackageRemovedReceiverInitializer getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * Does nothing; no receiver is registered, so the removal of another app is never heard.
   */
  @Override
  public void init() {
  }
}
