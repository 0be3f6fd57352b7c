package com.facebook.base.broadcast;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Handler;

import com.facebook.content.ActionReceiver;

/** Sends broadcasts and registers receivers for them. */
public interface FbBroadcastManager {
  /**
   * Reaches the receivers registered through this manager whose actions match the intent's action.
   */
  void sendBroadcast(Intent intent);

  ReceiverBuilder newReceiverBuilder();

  /** Collects the receivers of each action into one receiver. */
  interface ReceiverBuilder {
    ReceiverBuilder addActionReceiver(String action, ActionReceiver receiver);

    ReceiverBuilder addActionReceiver(String action, BroadcastReceiver receiver);

    /** The handler whose thread runs the receivers; without one they run on the main thread. */
    ReceiverBuilder setHandler(Handler handler);

    /**
     * Building does not register anything; the receiver hears nothing until register is called.
     */
    SelfRegistrableReceiver build();
  }

  /** A receiver that registers and unregisters itself for its actions. */
  interface SelfRegistrableReceiver {
    void register();

    void unregister();
  }
}
