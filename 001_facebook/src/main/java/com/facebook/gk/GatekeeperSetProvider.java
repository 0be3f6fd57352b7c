package com.facebook.gk;

import com.google.common.collect.ImmutableSet;

/** Names the gatekeepers a module reads. */
public interface GatekeeperSetProvider {
  /**
   * An empty set means the module reads no gatekeeper.
   */
  ImmutableSet<String> getGatekeeperSet();
}
