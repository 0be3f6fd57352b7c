/*
 * Turns a broadcast action into a navigation event: each received intent, whatever it holds, is
 * reported to the wrapped listener's onNavigationEvent as AnalyticsTag.USER_LEFT_APP, with null
 * for the other two arguments.
 */
package com.facebook.performancelogger;

import android.content.Context;
import android.content.Intent;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;

class PerfLoggerNavigationEventListener$1 implements ActionReceiver {
    final PerfLoggerNavigationEventListener listener;

    PerfLoggerNavigationEventListener$1(PerfLoggerNavigationEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent, BroadcastReceiverLike receiver) {
        this.listener.onNavigationEvent(null, AnalyticsTag.USER_LEFT_APP, null);
    }
}
