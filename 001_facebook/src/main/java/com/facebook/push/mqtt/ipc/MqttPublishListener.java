package com.facebook.push.mqtt.ipc;

import android.os.RemoteException;

/** Told whether a publish reached the server. */
public interface MqttPublishListener {
  /**
   * Both may throw RemoteException when the listener's side is gone.
   */
  void onSuccess() throws RemoteException;

  void onFailure(int errorCode) throws RemoteException;
}
