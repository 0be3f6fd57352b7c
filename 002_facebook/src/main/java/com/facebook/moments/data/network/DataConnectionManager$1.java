/*
 * Forwards each broadcast this receiver gets to DataConnectionManager.onConnectivityChanged,
 * ignoring the context, intent and receiver passed in, so every delivered action re-checks
 * connectivity.
 */
package com.facebook.moments.data.network;

import android.content.Context;
import android.content.Intent;

import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;

class DataConnectionManager$1 implements ActionReceiver {
  final DataConnectionManager dataConnectionManager;

  DataConnectionManager$1(DataConnectionManager dataConnectionManager) {
    this.dataConnectionManager = dataConnectionManager;
  }

  public void onReceive(Context context, Intent intent, BroadcastReceiverLike broadcastReceiverLike) {
    this.dataConnectionManager.onConnectivityChanged();
  }
}
