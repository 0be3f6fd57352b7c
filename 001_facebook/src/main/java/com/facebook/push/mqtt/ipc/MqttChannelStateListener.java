package com.facebook.push.mqtt.ipc;

import android.os.RemoteException;

/** Told by the MQTT push service when its channel changes state. */
public interface MqttChannelStateListener {
  /**
   * Throwing RemoteException makes ServiceChannelStateListenerManager drop this listener.
   */
  void onChannelStateChanged(MqttChannelStateInfo info) throws RemoteException;
}
