package com.facebook.push.mqtt.connectivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies the connectivity monitor that asks all the others. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface MqttConnectivityMonitorDispatcher {
}
