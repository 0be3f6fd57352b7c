/*
 * Each call fills a fresh MultiBinderSet with the single bound handler, the moments one, which it
 * gets through the injector.
 */
package com.facebook.push.mqtt.external;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;
import com.facebook.moments.push.MomentsMqttPushHandler;

import java.util.Set;

/** The set of the app's MqttPushHandlers, built anew on every call. */
public final class STATICDI_MULTIBIND_PROVIDER$MqttPushHandler {
  private STATICDI_MULTIBIND_PROVIDER$MqttPushHandler() {
  }

  public static Set<MqttPushHandler> getSet(InjectorLike injector) {
    // The capacity of 1 is sized for the one handler added below.
    MultiBinderSet<MqttPushHandler> set = new MultiBinderSet<>(1);
    set.add(MomentsMqttPushHandler.getInstance(injector));
    return set;
  }
}
