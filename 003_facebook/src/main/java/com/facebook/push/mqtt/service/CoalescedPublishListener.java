package com.facebook.push.mqtt.service;

/** Told once whether a publish reached the push server. */
public abstract class CoalescedPublishListener {
  public abstract void onSuccess();

  /**
   * errorCode is the client's reason code, or MqttConnectionManager.ERROR_NOT_CONNECTED (-1) when
   * there was no connection or the failure carried no code.
   */
  public abstract void onFailure(int errorCode);
}
