package com.facebook.common.hardware;

/** The state of the battery. */
public interface BatteryStateManager {
  /** The charge left, from 0 to 1; -1 when it is unknown. */
  float getBatteryLevel();
}
