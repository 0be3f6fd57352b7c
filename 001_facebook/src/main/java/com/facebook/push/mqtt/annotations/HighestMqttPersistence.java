package com.facebook.push.mqtt.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies the persistence the MQTT push service keeps, the highest any part of the app asks for. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface HighestMqttPersistence {
}
