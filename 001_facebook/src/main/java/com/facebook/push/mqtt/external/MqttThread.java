package com.facebook.push.mqtt.external;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies the handler or looper of the thread the MQTT push service works on. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface MqttThread {
}
