package com.facebook.moments.common;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;

class AsyncFetchExecutor$2 implements AsyncFunction {
    final AsyncFetchExecutor executor;
    final AsyncFetchTask task;

    AsyncFetchExecutor$2(AsyncFetchExecutor executor, AsyncFetchTask task) {
        this.executor = executor;
        this.task = task;
    }

    /**
     * Hands the result of the previous stage to the task's onFetched, so that stage's future
     * becomes the next step in the chain.
     */
    public final ListenableFuture apply(@Nullable Object input) {
        return this.task.onFetched(input);
    }
}
