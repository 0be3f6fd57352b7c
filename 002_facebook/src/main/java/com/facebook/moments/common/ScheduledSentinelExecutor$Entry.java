/*
 * Pairs a scheduled future with its due time in ScheduledSentinelExecutor's pending map, where
 * schedule compares the times and removeIfCurrent matches the future by identity.
 */
package com.facebook.moments.common;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableScheduledFuture;

class ScheduledSentinelExecutor$Entry {

    ListenableScheduledFuture<?> future;

    long scheduledTime;

    ScheduledSentinelExecutor$Entry(ListenableScheduledFuture<?> future, long scheduledTime) {
        this.future = Preconditions.checkNotNull(future);
        this.scheduledTime = Preconditions.checkNotNull(Long.valueOf(scheduledTime));
    }
}
