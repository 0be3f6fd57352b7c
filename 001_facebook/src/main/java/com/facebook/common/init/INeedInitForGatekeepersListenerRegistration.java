/*
 * Registers itself for a fixed set of gatekeeper names. When one of them changes, it passes the
 * change, along with the object from its Lazy, to the subclass. register must be called for
 * changes to arrive. The names are copied into an immutable set, so duplicates collapse.
 */
package com.facebook.common.init;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.OnGatekeeperChangeListener;
import com.facebook.inject.Lazy;
import com.google.common.collect.ImmutableSet;

/**
 * Hands the changes of some gatekeepers to an object built only when one happens; the app's start
 * registers it (INeedInitForGatekeepersListenerRegister).
 */
public abstract class INeedInitForGatekeepersListenerRegistration<T>
    implements OnGatekeeperChangeListener {
  private final Lazy<T> target;
  private final ImmutableSet<String> gatekeepers;

  protected INeedInitForGatekeepersListenerRegistration(Lazy<T> target, String... gatekeepers) {
    this.target = target;
    this.gatekeepers = ImmutableSet.copyOf(gatekeepers);
  }

  public final void register(GatekeeperUtil gatekeeperUtil) {
    gatekeeperUtil.addListenerForNames(gatekeepers, this);
  }

  @Override
  public final void onGatekeeperChanged(GatekeeperUtil gatekeeperUtil, String gatekeeper) {
    // target.get() is called only when a change arrives, not when this is built or registered, so
    // the target is only requested once one of these gatekeepers changes.
    onGatekeeperChanged(gatekeeperUtil, gatekeeper, target.get());
  }

  protected abstract void onGatekeeperChanged(GatekeeperUtil gatekeeperUtil, String gatekeeper,
      Object target);
}
