package com.facebook.gk;

/** Told when a gatekeeper it watches changes. */
public interface OnGatekeeperChangeListener {
  void onGatekeeperChanged(GatekeeperUtil gatekeeperUtil, String name);
}
