/*
 * Forwards each received broadcast to FaceRecNotificationIntentService once
 * AppInitLockHelper.waitForInit returns; the incoming intent is copied with its action and extras,
 * and only its target component is replaced.
 */
package com.facebook.moments.notification;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.facebook.common.init.AppInitLockHelper;
import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;

class CheckTopApplicationActionReceiver implements ActionReceiver {
    @Override
    public void onReceive(Context context, Intent intent, BroadcastReceiverLike receiverLike) {
        AppInitLockHelper.waitForInit(context);
        context.startService(new Intent(intent).setComponent(
                new ComponentName(context, FaceRecNotificationIntentService.class)));
    }
}
