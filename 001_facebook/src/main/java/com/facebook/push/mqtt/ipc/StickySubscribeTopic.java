package com.facebook.push.mqtt.ipc;

/** A topic an app keeps subscribed whether or not any of its listeners is bound. */
public class StickySubscribeTopic extends SubscribeTopic {
  /**
   * It differs from SubscribeTopic only in type; setStickySubscriptions takes these.
   */
  public StickySubscribeTopic(String topic, int qos) {
    super(topic, qos);
  }
}
