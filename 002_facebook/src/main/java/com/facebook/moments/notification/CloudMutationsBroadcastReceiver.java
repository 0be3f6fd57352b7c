/*
 * Routes the NETWORK_FETCH broadcast to CloudMutationsReceiver, which starts
 * CloudMutationsService, and builds a broadcast PendingIntent carrying that action for callers to
 * schedule or fire.
 */
package com.facebook.moments.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.facebook.content.ActionReceiver;
import com.facebook.content.DynamicSecureBroadcastReceiver;
import com.facebook.content.SecurePendingIntent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

public class CloudMutationsBroadcastReceiver extends DynamicSecureBroadcastReceiver {

    static final String TAG = CloudMutationsBroadcastReceiver.class.getSimpleName();

    private static final CloudMutationsReceiver receiver = new CloudMutationsReceiver();

    public CloudMutationsBroadcastReceiver() {
        super(buildReceiverMap());
    }

    private static Map<String, ActionReceiver> buildReceiverMap() {
        return new ImmutableMap.Builder<String, ActionReceiver>()
                .put("com.facebook.moments.NETWORK_FETCH", receiver)
                .build();
    }

    /**
     * The action matches the receiver-map key. The fixed action and request code 0 make repeated
     * calls describe one PendingIntent, which FLAG_UPDATE_CURRENT updates rather than duplicates.
     */
    public static PendingIntent createPendingIntent(Context context) {
        return SecurePendingIntent.getBroadcast(
                context,
                0,
                new Intent("com.facebook.moments.NETWORK_FETCH"),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
