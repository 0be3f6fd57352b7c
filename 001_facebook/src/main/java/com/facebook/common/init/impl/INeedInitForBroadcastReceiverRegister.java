package com.facebook.common.init.impl;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/**
 * At start, registers the broadcast receivers that modules ask to have registered early. No
 * module of this app asks for one: its receivers are declared in the manifest or registered by
 * their owners.
 */
public class INeedInitForBroadcastReceiverRegister implements INeedInit {
  /**
   * One shared instance; getInstance ignores the injector.
   */
  private static final INeedInitForBroadcastReceiverRegister INSTANCE = new INeedInitForBroadcastReceiverRegister();

  public static INeedInitForBroadcastReceiverRegister getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * Empty on purpose: there is nothing to register.
   */
  @Override
  public void init() {
  }
}
