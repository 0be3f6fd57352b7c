package com.facebook.device_id;

/** The server-sent settings of the device id. */
public final class DeviceIdXConfig {
  /** Whether the device id is shared with the maker's other apps on the device. */
  public static final String ENABLED = "device_id.enabled";

  private DeviceIdXConfig() {
  }
}
