package com.facebook.moments.data.facerec;

import com.facebook.moments.data.workqueue.WQRetryStrategy;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;

/**
 * An exponential backoff strategy: waits 10 seconds after the first failure and doubles the
 * delay on each further retry, up to 640 seconds.
 */
class FaceRecService$RetryStrategy implements WQRetryStrategy<SyncXPlatPhoto>
{
    private FaceRecService$RetryStrategy() {
    }
    
    FaceRecService$RetryStrategy(final byte unused) {
        this();
    }
    
    @Override
    public final long getRetryDelayMs(final int retryCount) {
        return retryDelay(retryCount);
    }
    
    /**
     * Retry 1 waits 10 s, 2 waits 20 s, 3 waits 40 s; from retry 7 on, the exponent stays at 6, so
     * the wait is 640 s.
     */
    private static long retryDelay(final int retryCount) {
        long delay;
        // Zero or a negative count means no wait.
        if (retryCount <= 0) {
            delay = 0L;
        }
        else {
            delay = 10000L * (1 << Math.min(6, retryCount - 1));
        }
        return delay;
    }
}
