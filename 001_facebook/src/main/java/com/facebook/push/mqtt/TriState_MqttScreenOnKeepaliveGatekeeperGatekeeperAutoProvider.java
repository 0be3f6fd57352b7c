package com.facebook.push.mqtt;

import com.facebook.common.util.TriState;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.PrefKey;

import javax.inject.Provider;

/**
 * Provides the state of the gatekeeper that lets the screen state set the MQTT keepalive, read
 * again on every get.
 */
public final class TriState_MqttScreenOnKeepaliveGatekeeperGatekeeperAutoProvider {
  static final String GATEKEEPER = "android_mqtt_screen_on_keepalive";
  /**
   * The preference key is derived from the gatekeeper name, so renaming GATEKEEPER moves the key
   * too.
   */
  private static final PrefKey KEY = GkPrefKeys.forName(GATEKEEPER);

  private TriState_MqttScreenOnKeepaliveGatekeeperGatekeeperAutoProvider() {
  }

  public static Provider<TriState> getProvider(final InjectorLike injector) {
    return new Provider<TriState>() {
      @Override
      public TriState get() {
        // The state is read on each get, so a gatekeeper change reaches the next caller.
        return GatekeeperUtil.getInstance(injector).getState(KEY);
      }
    };
  }
}
