package com.facebook.push.mqtt;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.PrefKey;

import javax.inject.Provider;

/**
 * Provides whether an arriving publish goes straight to the push handlers, from its gatekeeper
 * (closed while unknown), read again on every get.
 */
public final class Boolean_IsMqttPublishArriveFastPathEnabledGatekeeperAutoProvider {
  /**
   * Also watched by MqttGateKeepersMonitor, which announces each change of it.
   */
  static final String GATEKEEPER = "android_mqtt_publish_arrive_fast_path";
  private static final PrefKey KEY = GkPrefKeys.forName(GATEKEEPER);

  private Boolean_IsMqttPublishArriveFastPathEnabledGatekeeperAutoProvider() {
  }

  public static Provider<Boolean> getProvider(final InjectorLike injector) {
    return new Provider<Boolean>() {
      @Override
      public Boolean get() {
        // Asked on every get, so a gatekeeper change is seen at the next publish; an unknown
        // gatekeeper counts as off.
        return GatekeeperUtil.getInstance(injector).isEnabled(KEY, false);
      }
    };
  }
}
