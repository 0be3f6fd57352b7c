package com.facebook.push.mqtt.ipc;

/** A topic to subscribe, with the quality of service of its publishes. */
public class SubscribeTopic {
  private final String topic;
  private final int qos;

  public SubscribeTopic(String topic, int qos) {
    this.topic = topic;
    // The qos is kept as given; no range is checked here.
    this.qos = qos;
  }

  public String getTopic() {
    return topic;
  }

  public int getQos() {
    return qos;
  }
}
