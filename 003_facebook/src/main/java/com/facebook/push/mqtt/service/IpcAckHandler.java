package com.facebook.push.mqtt.service;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/** Acknowledges a request made of the push service to the caller's Messenger. */
final class IpcAckHandler {
  private IpcAckHandler() {
  }

  static void sendAck(Messenger messenger) throws RemoteException {
    // An empty message is the whole acknowledgement. It throws RemoteException if the caller's
    // process is gone.
    messenger.send(Message.obtain());
  }
}
