package com.facebook.push.mqtt.service;

/** The app's MQTT push service, as its manifest declares it. */
public class MqttPushService extends AbstractMqttPushService {
}
