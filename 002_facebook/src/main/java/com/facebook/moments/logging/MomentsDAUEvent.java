/*
 * Plain data holder for one daily-active-user event, recording whether the start was cold, why the
 * app was opened, the connectivity type and a duration; the constructor copies its arguments into
 * public mutable fields.
 */
package com.facebook.moments.logging;

import com.facebook.moments.model.xplat.SyncXPlatAppOpenReason;
import com.facebook.moments.model.xplat.SyncXPlatConnectivityType;

public class MomentsDAUEvent {
    public SyncXPlatAppOpenReason appOpenReason;
    public SyncXPlatConnectivityType connectivityType;
    public double duration;
    public boolean isColdStart;

    public MomentsDAUEvent(boolean isColdStart, SyncXPlatAppOpenReason appOpenReason, double duration, SyncXPlatConnectivityType connectivityType) {
        this.isColdStart = isColdStart;
        this.appOpenReason = appOpenReason;
        this.duration = duration;
        this.connectivityType = connectivityType;
    }
}
