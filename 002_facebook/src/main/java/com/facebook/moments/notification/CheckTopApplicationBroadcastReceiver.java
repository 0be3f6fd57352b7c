/*
 * Registers CheckTopApplicationActionReceiver for the APPLICATION_CHECK_TOP_APPLICATION action and
 * builds the broadcast PendingIntent for that action, which FaceRecNotificationManager hands to
 * the alarm manager to trigger the delayed check.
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

public class CheckTopApplicationBroadcastReceiver extends DynamicSecureBroadcastReceiver {

    static final String TAG = CheckTopApplicationBroadcastReceiver.class.getSimpleName();

    private static final CheckTopApplicationActionReceiver receiver = new CheckTopApplicationActionReceiver();

    public CheckTopApplicationBroadcastReceiver() {
        super(buildReceiverMap());
    }

    private static Map<String, ActionReceiver> buildReceiverMap() {
        return new ImmutableMap.Builder<String, ActionReceiver>()
                .put("com.facebook.moments.APPLICATION_CHECK_TOP_APPLICATION", receiver)
                .build();
    }

    /**
     * Uses the same action string that keys the receiver map. A fixed action and request code 0
     * make every call describe the same PendingIntent, so FLAG_UPDATE_CURRENT updates it instead
     * of creating another.
     */
    public static PendingIntent createPendingIntent(Context context) {
        return SecurePendingIntent.getBroadcast(
                context,
                0,
                new Intent("com.facebook.moments.APPLICATION_CHECK_TOP_APPLICATION"),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
