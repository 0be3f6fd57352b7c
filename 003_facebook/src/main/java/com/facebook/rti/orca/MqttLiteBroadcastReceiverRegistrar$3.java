/*
 * Broadcast action that runs its Runnable for every delivered intent, except when the receiving
 * context's package equals "com.facebook.orca".
 */
package com.facebook.rti.orca;

import android.content.Context;
import android.content.Intent;

import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;

class MqttLiteBroadcastReceiverRegistrar$3 implements ActionReceiver {
    final MqttLiteBroadcastReceiverRegistrar registrar;
    final Runnable action;

    MqttLiteBroadcastReceiverRegistrar$3(final MqttLiteBroadcastReceiverRegistrar mqttLiteBroadcastReceiverRegistrar, final Runnable runnable) {
        this.registrar = mqttLiteBroadcastReceiverRegistrar;
        this.action = runnable;
    }

    @Override
    public void onReceive(final Context context, final Intent intent, final BroadcastReceiverLike broadcastReceiverLike) {
        Class tag = MqttLiteBroadcastReceiverRegistrar.TAG;
        // Only the receiving app's package decides; the intent's action, data and extras are never
        // read, so all broadcasts routed here trigger the action.
        if (context.getPackageName().equals("com.facebook.orca")) {
            return;
        }
        this.action.run();
    }
}
