package com.facebook.push.mqtt.service;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies whether the screen state may set the MQTT keepalive interval. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface MqttScreenOnKeepaliveGatekeeper {
}
