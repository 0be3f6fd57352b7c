/*
 * Runs a work queue. The public calls record requests on a RequestHandler and submit it through
 * the sentinel executor, which runs it on the scheduler thread to clear, load or add work items in
 * a WQScheduler. The scheduler reports back through SchedulerListener. On each change the manager
 * re-arms or cancels the retry timer when nothing is in flight, and notifies listeners once
 * everything is idle. Every listener notification fires onStarted before its specific callback.
 */
package com.facebook.moments.data.workqueue;

import android.util.Log;

import com.facebook.common.time.MonotonicClock;
import com.facebook.moments.common.ScheduledSentinelExecutor;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Comparator;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nullable;

public class WQManagerImpl<T> implements WQManager<T> {

  static final String TAG = WQManagerImpl.class.getSimpleName();

  /**
   * Copy-on-write lets listeners be added while a notification loop runs; each loop iterates the
   * snapshot taken when it began.
   */
  private final CopyOnWriteArrayList<WQManagerListener<T>> listeners =
      new CopyOnWriteArrayList<>();

  private final ScheduledSentinelExecutor sentinelExecutor;
  private final MonotonicClock clock;
  final WQWorkItemSource<T> workItemSource;
  final WQScheduler<T> scheduler;

  final RequestHandler requestHandler;
  private final RetryHandler retryHandler;
  private final SchedulerListener schedulerListener;
  private final RequestHandlerFutureCallback requestHandlerFutureCallback;

  public WQManagerImpl(ExecutorService requestHandlerThread,
      ExecutorService schedulerThread,
      ListeningScheduledExecutorService schedulerTimer,
      MonotonicClock clock,
      WQWorkItemSource<T> workItemSource,
      WQProcessor<T> processor,
      WQRetryStrategy<T> retryStrategy,
      @Nullable Comparator<T> comparator) {
    this.sentinelExecutor = new ScheduledSentinelExecutor(schedulerThread, schedulerTimer, clock);
    this.clock = clock;
    this.workItemSource = workItemSource;
    this.scheduler = new WQScheduler<>(processor, retryStrategy, comparator, clock, requestHandlerThread);
    this.requestHandler = new RequestHandler();
    this.retryHandler = new RetryHandler();
    this.schedulerListener = new SchedulerListener();
    this.requestHandlerFutureCallback = new RequestHandlerFutureCallback();
    // Registered last, after every handler field is assigned, since scheduler callbacks reach
    // those fields through onSchedulerChanged and the notify methods.
    this.scheduler.addListener(schedulerListener);
  }

  @Override
  public final void addListener(WQManagerListener<T> listener) {
    listeners.add(listener);
  }

  @Override
  public final void refresh() {
    requestHandler.requestDefaultBatch();
    submitRequests();
  }

  @Override
  public final void enqueue(ImmutableList<T> topics) {
    requestHandler.requestBatch(topics);
    submitRequests();
  }

  @Override
  public final void clear() {
    requestHandler.requestClear();
    submitRequests();
  }

  @Override
  public final boolean isIdle() {
    // Idle needs three things: the request handler idle, the retry handler idle and the scheduler
    // empty. Only then does notifyIfIdle report a drain.
    return sentinelExecutor.isIdle(requestHandler) && sentinelExecutor.isIdle(retryHandler) && scheduler.size() == 0;
  }

  @Override
  public final int getSize() {
    return scheduler.size();
  }

  @Override
  public final WQTaskState getTaskState(String id) {
    return scheduler.getTaskState(id);
  }

  final void submitRequests()  {
    ListenableFuture future = sentinelExecutor.submit(requestHandler);
    // The direct executor runs the callback on whichever thread completes the future; only
    // failures are acted on, by logging.
    Futures.addCallback(future, requestHandlerFutureCallback, MoreExecutors.directExecutor());
  }

  final void onSchedulerChanged() {
    scheduleRetry();
    notifyIfIdle();
  }

  /**
   * The retry timer is touched only when no item is in flight. A delay of Long.MAX_VALUE cancels
   * it. Any other delay is turned into an absolute deadline, for example now 1000 plus delay 500
   * gives 1500.
   */
  private void scheduleRetry() {
    int inflightSize = scheduler.getInflightCount();
    if (inflightSize > 0) {
      return;
    }
    long milliseconds = scheduler.getNextRetryDelay();
    if (milliseconds == Long.MAX_VALUE) {
      sentinelExecutor.cancel(retryHandler);
    } else {
      sentinelExecutor.schedule(retryHandler, clock.now() + milliseconds);
    }
  }

  private void notifyIfIdle() {
    if (isIdle()) {
      notifyDrained();
    }
  }

  final void notifyStarted() {
    for (WQManagerListener<T> listener : listeners) {
      listener.onStarted();
    }
  }

  /**
   * Each added item fires onStarted and then onAdded, so a batch of three accepted items produces
   * three onStarted calls.
   */
  private void notifyAdded(T item) {
    notifyStarted();
    for (WQManagerListener<T> listener : listeners) {
      listener.onAdded(item);
    }
  }

  final void notifyProcessed(T item) {
    notifyStarted();
    for (WQManagerListener<T> listener : listeners) {
      listener.onItemProcessed(item);
    }
  }

  final void notifyFailed(T item, Throwable t) {
    notifyStarted();
    for (WQManagerListener<T> listener : listeners) {
      listener.onFailed(item, t);
    }
  }

  private void notifyDrained() {
    notifyStarted();
    for (WQManagerListener<T> listener : listeners) {
      listener.onDrained();
    }
  }

  private class SchedulerListener implements WQSchedulerListener {
    @Override
    public void onChange(WQScheduler src) {
      onSchedulerChanged();
    }

    @Override
    public void onSucceeded(Object item) {
      // The scheduler listener is untyped, so the item is cast unchecked to T.
      notifyProcessed((T) item);
    }

    @Override
    public void onFailed(Object item, Throwable throwable) {
      notifyFailed((T) item, throwable);
    }
  }

  private class RequestHandlerFutureCallback implements FutureCallback<Void> {
    @Override
    public void onSuccess(Void aVoid) {
    }

    @Override
    public void onFailure(Throwable throwable) {
      Log.e(TAG, "Unhandled exception in submitting requests", throwable);
    }
  }

  private class RetryHandler implements Runnable {
    @Override
    public void run() {
      // When the retry timer fires, the scheduler is reset on the sentinel executor.
      scheduler.reset();
    }
  }

  class RequestHandler implements Runnable {

    /**
     * The flags merge repeated requests: three refresh calls before a run cause one default load,
     * while each enqueue call keeps its own batch in the queue.
     */
    private AtomicBoolean addDefaultRequest = new AtomicBoolean(false);
    private AtomicBoolean clearRequest = new AtomicBoolean(false);
    private ConcurrentLinkedQueue<ImmutableList<T>> batchRequests = new ConcurrentLinkedQueue<>();

    void requestDefaultBatch() {
      addDefaultRequest.compareAndSet(false, true);
    }

    void requestClear() {
      clearRequest.compareAndSet(false, true);
    }

    void requestBatch(ImmutableList<T> topics) {
      batchRequests.offer(topics);
    }

    @Override
    public void run() {
      // getAndSet(false) takes the flag atomically, so a clear requested while this run is
      // underway sets it again for a later run. Clear is applied before the default load and the
      // batches.
      boolean clear = clearRequest.getAndSet(false);
      if (clear) {
        // A task leaves the scheduler only when the work-item source reports it removed that item.
        for (WQWorkItem task : scheduler.getWorkItems()) {
          if (workItemSource.remove((T) task.getItem())) {
            scheduler.remove(task);
          }
        }
      }

      boolean addDefaultBatch = addDefaultRequest.getAndSet(false);
      if (addDefaultBatch) {
        for (T item : workItemSource.getItems()) {
          // onAdded fires only for items the scheduler accepts, that is, when add returns true.
          if (scheduler.add(workItemSource.createWorkItem(item))) {
            notifyAdded(item);
          }
        }
      }

      // The outer loop checks the queue again after each pass, so batches offered during iteration
      // are also taken. Each batch is removed only after all its items have been offered to the
      // scheduler.
      while(!batchRequests.isEmpty()) {
        Iterator<ImmutableList<T>> it = batchRequests.iterator();
        while(it.hasNext()) {
          ImmutableList<T> batch = it.next();
          for (T item : batch) {
            if (scheduler.add(workItemSource.createWorkItem(item))) {
              notifyAdded(item);
            }
          }
          it.remove();
        }
      }
    }
  }
}
