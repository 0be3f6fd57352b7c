package com.facebook.content;

import android.content.Context;
import android.content.Intent;

/** Handles the broadcasts of one action. */
public interface ActionReceiver {
  /**
   * receiver is the one that got the broadcast, passed on for callbacks.
   */
  void onReceive(Context context, Intent intent, BroadcastReceiverLike receiver);
}
