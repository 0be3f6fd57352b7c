/*
 * Handles the NETWORK_FETCH action by starting CloudMutationsService; the intent and receiver
 * wrapper are ignored, so every delivery makes the same start call.
 */
package com.facebook.moments.notification;

import android.content.Context;
import android.content.Intent;

import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.moments.data.CloudMutationsService;

class CloudMutationsReceiver implements ActionReceiver {
    @Override
    public void onReceive(Context context, Intent intent, BroadcastReceiverLike receiverLike) {
        CloudMutationsService.start(context);
    }
}
