package com.facebook.push.mqtt.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies whether an arriving publish goes straight to the push handlers instead of through the peers. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface IsMqttPublishArriveFastPathEnabled {
}
