package com.facebook.push.mqtt.ipc;

import android.os.RemoteException;

/** Told of each publish that arrives on a topic it subscribed. */
public interface MqttPublishArrivedListener {
  /**
   * It is called once for each publish, with its topic and raw payload.
   */
  void onPublishArrived(String topic, byte[] payload) throws RemoteException;
}
