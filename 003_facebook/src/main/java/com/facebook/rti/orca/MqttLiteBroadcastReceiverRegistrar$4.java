/*
 * Runs the supplied Runnable only when the intent's data string names one of three packages in
 * "package:" URI form; any other data is ignored.
 */
package com.facebook.rti.orca;

import android.content.Context;
import android.content.Intent;

import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;

class MqttLiteBroadcastReceiverRegistrar$4 implements ActionReceiver {
    final MqttLiteBroadcastReceiverRegistrar registrar;
    final Runnable action;

    MqttLiteBroadcastReceiverRegistrar$4(final MqttLiteBroadcastReceiverRegistrar mqttLiteBroadcastReceiverRegistrar, final Runnable runnable) {
        this.registrar = mqttLiteBroadcastReceiverRegistrar;
        this.action = runnable;
    }

    @Override
    public void onReceive(final Context context, final Intent intent, final BroadcastReceiverLike broadcastReceiverLike) {
        final String dataString = intent.getDataString();
        // The literals sit on the left of equals, so a null data string fails every check instead
        // of throwing, and the action does not run.
        if ("package:com.facebook.orca".equals(dataString) || "package:com.facebook.katana".equals(dataString) || "package:com.facebook.wakizashi".equals(dataString)) {
            this.action.run();
        }
    }
}
