package com.facebook.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * A broadcast receiver that hands each broadcast to the ActionReceiver of its action. It drops a
 * broadcast addressed to another package; the sender is not checked, since system broadcasts (the
 * camera's new picture, closing system dialogs) reach it too, and the app's own receivers are not
 * exported.
 */
public class DynamicSecureBroadcastReceiver extends BroadcastReceiver
    implements BroadcastReceiverLike {
  private final Map<String, ActionReceiver> receivers;

  public DynamicSecureBroadcastReceiver(Map<String, ActionReceiver> receivers) {
    this.receivers = receivers;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    ActionReceiver receiver = receivers.get(intent.getAction());
    if (receiver == null || !isFromOwnPackage(context, intent)) {
      return;
    }
    receiver.onReceive(context, intent, this);
  }

  private static boolean isFromOwnPackage(Context context, Intent intent) {
    String target = intent.getComponent() != null
        ? intent.getComponent().getPackageName() : intent.getPackage();
    return target == null || target.equals(context.getPackageName());
  }
}
