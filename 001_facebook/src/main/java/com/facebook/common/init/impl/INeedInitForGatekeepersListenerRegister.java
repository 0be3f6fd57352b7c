/*
 * At app start, init hands the shared GatekeeperUtil to each gatekeeper listener registration so
 * that each can subscribe to it. getInstance assembles the set from the injector, and it holds one
 * registration, the dialtone controller's. Nothing is registered until init runs.
 */
package com.facebook.common.init.impl;

import com.facebook.common.init.INeedInit;
import com.facebook.common.init.INeedInitForGatekeepersListenerRegistration;
import com.facebook.dialtone.DialtoneController$OnInitDialtoneControllerGatekeeperListenerRegistration;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

/** At start, registers the gatekeeper listener registrations of the app's modules. */
public class INeedInitForGatekeepersListenerRegister implements INeedInit {
  private final GatekeeperUtil gatekeeperUtil;
  private final ImmutableSet<INeedInitForGatekeepersListenerRegistration<?>> registrations;

  INeedInitForGatekeepersListenerRegister(GatekeeperUtil gatekeeperUtil,
      ImmutableSet<INeedInitForGatekeepersListenerRegistration<?>> registrations) {
    this.gatekeeperUtil = gatekeeperUtil;
    this.registrations = registrations;
  }

  /**
   * Builds a new instance on each call. The set is fixed here, so a module's registration takes
   * part only once it is added to this of(...) list.
   */
  public static INeedInitForGatekeepersListenerRegister getInstance(InjectorLike injector) {
    return new INeedInitForGatekeepersListenerRegister(GatekeeperUtil.getInstance(injector),
        ImmutableSet.<INeedInitForGatekeepersListenerRegistration<?>>of(
            DialtoneController$OnInitDialtoneControllerGatekeeperListenerRegistration
                .getInstance(injector)));
  }

  @Override
  public void init() {
    for (INeedInitForGatekeepersListenerRegistration<?> registration : registrations) {
      registration.register(gatekeeperUtil);
    }
  }
}
