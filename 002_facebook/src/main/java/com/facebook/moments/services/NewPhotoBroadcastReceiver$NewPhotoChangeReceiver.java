/*
 * Forwards each received broadcast to NewPhotoIntentService, so that the photo work runs in the
 * service.
 */
package com.facebook.moments.services;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;

class NewPhotoBroadcastReceiver$NewPhotoChangeReceiver implements ActionReceiver {
  public void onReceive(Context context, Intent intent, BroadcastReceiverLike broadcastReceiverLike) {
    // The copy keeps the data URI that the service reads, and setComponent makes the intent
    // explicit.
    Intent serviceIntent = new Intent(intent).setComponent(new ComponentName(context, NewPhotoIntentService.class));
    context.startService(serviceIntent);
  }
}
