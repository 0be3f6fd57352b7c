/*
 * Provider of a Boolean flag: it yields false when the wrapped provider gives false, and otherwise
 * reads the DeviceIdXConfig.ENABLED setting, with true passed as the default.
 */
package com.facebook.device_id;

import com.facebook.xconfig.core.XConfigReader;

import javax.inject.Provider;

final class DeviceIdModule$1 implements Provider {
  final Provider provider;
  final XConfigReader xconfigreader;

  DeviceIdModule$1(Provider provider, XConfigReader xconfigreader) {
    super();
    this.provider = provider;
    this.xconfigreader = xconfigreader;
  }

  @Override
  public final Object get() {
    return isXConfigEnabled();
  }

  private Boolean isXConfigEnabled() {
    Boolean enabled;

    if (!(enabled = (Boolean)provider.get()).booleanValue()) {
      enabled = false;
    } else {
      enabled = xconfigreader.getBoolean(DeviceIdXConfig.ENABLED, true);
    }

    return enabled;
  }
}
