package com.facebook.powermanagement;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/**
 * Installs the radio power monitor that batches network use. Nothing in this app reads it, so
 * none is installed.
 */
public class RadioPowerManagerInstaller implements INeedInit {
  private static final RadioPowerManagerInstaller INSTANCE = new RadioPowerManagerInstaller();

  public static RadioPowerManagerInstaller getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * Does nothing; being in the init set costs only this call.
   */
  @Override
  public void init() {
  }
}
