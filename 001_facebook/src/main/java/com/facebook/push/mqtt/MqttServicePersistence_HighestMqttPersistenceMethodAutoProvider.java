package com.facebook.push.mqtt;

import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;
import com.facebook.push.mqtt.persistence.MqttServicePersistence;

import javax.inject.Provider;

/**
 * Provides the persistence of the MQTT push service: the one stored in the preferences, else
 * ALWAYS; read again on every get.
 */
public final class MqttServicePersistence_HighestMqttPersistenceMethodAutoProvider {
  /**
   * The value stored under this key must be the name of an MqttServicePersistence constant, as
   * name() writes it.
   */
  public static final PrefKey PERSISTENCE_KEY =
      SharedPrefKeys.ROOT.extend("mqtt/persistence");

  private MqttServicePersistence_HighestMqttPersistenceMethodAutoProvider() {
  }

  public static Provider<MqttServicePersistence> getProvider(final InjectorLike injector) {
    return new Provider<MqttServicePersistence>() {
      @Override
      public MqttServicePersistence get() {
        // A stored string that names no constant makes valueOf throw IllegalArgumentException; the
        // default is ALWAYS's name, so it always parses.
        return MqttServicePersistence.valueOf(FbSharedPreferencesImpl.getInstance(injector)
            .getString(PERSISTENCE_KEY, MqttServicePersistence.ALWAYS.name()));
      }
    };
  }
}
