package com.facebook.device_id;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/** Where the device id is kept in the shared preferences. */
public final class DeviceIdPrefKeys {
  /**
   * The id and its timestamp are stored side by side under this root.
   */
  static final PrefKey ROOT = SharedPrefKeys.ROOT.extend("device_id/");
  public static final PrefKey DEVICE_ID = ROOT.extend("id");
  public static final PrefKey TIMESTAMP = ROOT.extend("timestamp");

  private DeviceIdPrefKeys() {
  }
}
