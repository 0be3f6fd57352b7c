package com.facebook.gk;

/** Told when a gatekeeper it was added for (GatekeeperUtil.addListener) changes. */
public interface OnGatekeeperChangeListener {
  /**
   * gatekeeper names the one that changed, since one listener may watch several.
   */
  void onGatekeeperChanged(GatekeeperUtil gatekeeperUtil, String gatekeeper);
}
