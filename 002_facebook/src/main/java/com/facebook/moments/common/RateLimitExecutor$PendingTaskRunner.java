/*
 * Delayed retry for a RateLimitExecutor: it clears the executor's pending flag under the
 * executor's lock, then calls runIfPermitted, which either runs the task or schedules another
 * retry.
 */
package com.facebook.moments.common;

class RateLimitExecutor$PendingTaskRunner implements Runnable {
    final RateLimitExecutor executor;

    private RateLimitExecutor$PendingTaskRunner(RateLimitExecutor executor) {
        this.executor = executor;
    }

    RateLimitExecutor$PendingTaskRunner(RateLimitExecutor executor, byte ignored) {
        this(executor);
    }

    @Override
    public void run() {
        synchronized(this.executor) {
            // Cleared before the retry so that, if that retry is refused, scheduleDrain can
            // schedule the next one.
            this.executor.pending = false;
        }

        this.executor.runIfPermitted();
    }
}
