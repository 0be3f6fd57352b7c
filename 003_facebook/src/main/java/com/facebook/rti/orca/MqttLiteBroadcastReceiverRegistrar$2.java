/*
 * Broadcast action that runs the supplied Runnable unless the receiving context's own package is
 * "com.facebook.orca", in which case the broadcast is dropped.
 */
package com.facebook.rti.orca;

import android.content.Context;
import android.content.Intent;

import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;

class MqttLiteBroadcastReceiverRegistrar$2 implements ActionReceiver {
    final MqttLiteBroadcastReceiverRegistrar registrar;
    final Runnable action;

    MqttLiteBroadcastReceiverRegistrar$2(final MqttLiteBroadcastReceiverRegistrar mqttLiteBroadcastReceiverRegistrar, final Runnable runnable) {
        this.registrar = mqttLiteBroadcastReceiverRegistrar;
        this.action = runnable;
    }

    @Override
    public void onReceive(final Context context, final Intent intent, final BroadcastReceiverLike broadcastReceiverLike) {
        Class tag = MqttLiteBroadcastReceiverRegistrar.TAG;
        // The test uses the receiving app's package, not anything in the intent; neither the
        // intent nor the receiver argument is read, so any matching broadcast runs the action.
        if (context.getPackageName().equals("com.facebook.orca")) {
            return;
        }
        this.action.run();
    }
}
