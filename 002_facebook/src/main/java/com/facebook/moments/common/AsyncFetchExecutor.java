/*
 * Splits a task across two threads. execute submits fetch to the background pool, and
 * Futures.transformAsync passes the fetched value, on the UI executor, to the function built from
 * the task. The returned future completes with the future that function yields.
 */
package com.facebook.moments.common;

import com.facebook.common.executors.BackgroundExecutorService;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningExecutorService_BackgroundExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Runs an {@link AsyncFetchTask}: its fetch on a background thread, then its onFetched on the UI
 * thread; the returned future completes with the future onFetched returns.
 */
public class AsyncFetchExecutor {
  private final ListeningExecutorService backgroundExecutor;
  private final Executor uiExecutor;

  /**
   * Builds a new executor on every call, taking both services from the injector.
   */
  public static AsyncFetchExecutor getInstance(InjectorLike injector) {
    return new AsyncFetchExecutor(
        ListeningExecutorService_BackgroundExecutorServiceMethodAutoProvider.getInstance(injector),
        ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public AsyncFetchExecutor(
      @BackgroundExecutorService ListeningExecutorService backgroundExecutor,
      @ForUiThread Executor uiExecutor) {
    this.backgroundExecutor = backgroundExecutor;
    this.uiExecutor = uiExecutor;
  }

  public final ListenableFuture execute(final AsyncFetchTask task) {
    // fetch runs on the background pool; whatever it returns, null included, becomes this future's
    // value.
    ListenableFuture<Object> fetched = backgroundExecutor.submit(new Callable<Object>() {
      @Override
      public Object call() {
        return task.fetch();
      }
    });
    // transformAsync runs the function only after fetched succeeds. If fetch throws or is
    // cancelled, that outcome passes straight to the returned future and the UI step never runs.
    return Futures.transformAsync(fetched, new AsyncFetchExecutor$2(this, task), uiExecutor);
  }
}
