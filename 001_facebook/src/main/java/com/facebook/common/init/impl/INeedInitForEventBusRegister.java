package com.facebook.common.init.impl;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/**
 * At start, registers the event bus subscribers that modules ask to have registered early. No
 * module of this app asks for one: each subscriber registers itself when its owner is made.
 */
public class INeedInitForEventBusRegister implements INeedInit {
  /**
   * One shared instance; getInstance ignores the injector.
   */
  private static final INeedInitForEventBusRegister INSTANCE = new INeedInitForEventBusRegister();

  public static INeedInitForEventBusRegister getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * Empty on purpose: there is nothing to register.
   */
  @Override
  public void init() {
  }
}
