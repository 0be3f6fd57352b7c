package com.facebook.moments.model.xplat;

/**
 * The kind of network the device is on.
 */
public enum SyncXPlatConnectivityType {
  UNKNOWN,
  /**
   * No network at all, unlike UNKNOWN.
   */
  NONE,
  WIFI,
  CELL,
}
