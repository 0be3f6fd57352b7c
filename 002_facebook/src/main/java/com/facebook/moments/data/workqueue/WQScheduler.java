/*
 * Tracks queued items in an insertion-ordered map and in-flight keys in a set, both guarded by the
 * scheduler's monitor. add, reset and finish all call startReady, which picks ready items under
 * the lock and then submits them to the executor outside it. Each completion calls finish, which
 * updates the retry fields, informs listeners and starts whatever can run next. Listener callbacks
 * run after the lock is released.
 */
package com.facebook.moments.data.workqueue;

import com.facebook.common.time.MonotonicClock;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

/**
 * The items of a work queue: starts them on the processor, at most its concurrency at a time and
 * in the comparator's order; a finished item leaves, and so does one that failed for good
 * ({@link WQPermanentException}); another failed one waits for its retry time.
 * Listeners hear of each change on the thread that made it.
 */
@ThreadSafe
public class WQScheduler<T> {
  private final WQProcessor<T> processor;
  private final WQRetryStrategy<T> retryStrategy;
  @Nullable private final Comparator<T> comparator;
  private final MonotonicClock clock;
  private final ListeningExecutorService executor;
  /**
   * Copy-on-write lets listeners be added while notifications iterate, without taking the
   * scheduler's lock.
   */
  private final CopyOnWriteArrayList<WQSchedulerListener> listeners = new CopyOnWriteArrayList<>();

  /** The queued items by key, in the order they came. */
  @GuardedBy("this")
  private final Map<String, WQWorkItem<T>> items = new LinkedHashMap<>();
  /**
   * Holds the keys handed to the processor and not yet finished. takeReady stops adding once its
   * size reaches the processor's concurrency.
   */
  @GuardedBy("this")
  private final Set<String> running = new HashSet<>();

  public WQScheduler(
      WQProcessor<T> processor,
      WQRetryStrategy<T> retryStrategy,
      @Nullable Comparator<T> comparator,
      MonotonicClock clock,
      ExecutorService executor) {
    this.processor = processor;
    this.retryStrategy = retryStrategy;
    this.comparator = comparator;
    this.clock = clock;
    this.executor = MoreExecutors.listeningDecorator(executor);
  }

  public void addListener(WQSchedulerListener listener) {
    listeners.add(listener);
  }

  /** Queues the item unless one with its key is queued; false then. */
  public boolean add(WQWorkItem<T> item) {
    synchronized (this) {
      String key = processor.getKey(item.getItem());
      // A duplicate key is rejected even while the queued item is running or waiting for a retry.
      if (items.containsKey(key)) {
        return false;
      }
      items.put(key, item);
    }
    // startReady runs after the lock is released, so the executor submission happens outside it.
    startReady();
    notifyChange();
    return true;
  }

  public void remove(WQWorkItem<T> item) {
    synchronized (this) {
      // Removing a running item does not cancel it. Its later finish finds nothing to remove, or
      // after a failure updates the retry fields of an item no longer in the map.
      items.remove(processor.getKey(item.getItem()));
    }
    notifyChange();
  }

  public synchronized ImmutableList<WQWorkItem<T>> getWorkItems() {
    return ImmutableList.copyOf(items.values());
  }

  public synchronized int size() {
    return items.size();
  }

  public synchronized int getInflightCount() {
    return running.size();
  }

  public synchronized WQTaskState getTaskState(String key) {
    WQWorkItem<T> item = items.get(key);
    if (item == null) {
      return WQTaskState.NONE;
    } else if (running.contains(key)) {
      return WQTaskState.RUNNING;
    }
    // Once its retry time has passed, a previously failed item reports QUEUED. Example: retryTime
    // 10000 with now 9000 gives WAITING_FOR_RETRY; at 10000 it gives QUEUED.
    return item.retryTime > clock.now() ? WQTaskState.WAITING_FOR_RETRY : WQTaskState.QUEUED;
  }

  /** Milliseconds until the next failed item may run again; Long.MAX_VALUE when none waits. */
  public synchronized long getNextRetryDelay() {
    long next = Long.MAX_VALUE;
    for (Map.Entry<String, WQWorkItem<T>> entry : items.entrySet()) {
      // Items that never failed have retryCount 0 and are skipped, as are running ones.
      if (!running.contains(entry.getKey()) && entry.getValue().retryCount > 0) {
        next = Math.min(next, entry.getValue().retryTime);
      }
    }
    // Example: an earliest retryTime of 15000 at now 12000 gives 3000; a time already passed gives
    // 0.
    return next == Long.MAX_VALUE ? next : Math.max(0, next - clock.now());
  }

  /** Starts the items whose retry time has come. */
  public void reset() {
    startReady();
    notifyChange();
  }

  private void startReady() {
    for (final WQWorkItem<T> item : takeReady()) {
      // submitAsync runs process on the executor and forwards its future. An exception thrown by
      // process also fails the result, so finish still runs.
      ListenableFuture<?> result = Futures.submitAsync(new AsyncCallable<Object>() {
        @Override
        public ListenableFuture<Object> call() {
          return processor.process(item.getItem());
        }
      }, executor);
      // directExecutor runs finish on whichever thread completed the processor's future.
      Futures.addCallback(result, new FutureCallback<Object>() {
        @Override
        public void onSuccess(@Nullable Object value) {
          finish(item, null);
        }

        @Override
        public void onFailure(Throwable throwable) {
          finish(item, throwable);
        }
      }, MoreExecutors.directExecutor());
    }
  }

  /** Marks as running the items that may start now, the processor's concurrency permitting. */
  private synchronized List<WQWorkItem<T>> takeReady() {
    List<WQWorkItem<T>> ready = new ArrayList<>();
    long now = clock.now();
    for (Map.Entry<String, WQWorkItem<T>> entry : items.entrySet()) {
      // New items keep retryTime 0, so they are ready at once.
      if (!running.contains(entry.getKey()) && entry.getValue().retryTime <= now) {
        ready.add(entry.getValue());
      }
    }
    // Without a comparator, the map's insertion order decides which items start first.
    if (comparator != null) {
      Collections.sort(ready, new Comparator<WQWorkItem<T>>() {
        @Override
        public int compare(WQWorkItem<T> lhs, WQWorkItem<T> rhs) {
          return comparator.compare(lhs.getItem(), rhs.getItem());
        }
      });
    }
    List<WQWorkItem<T>> started = new ArrayList<>();
    for (WQWorkItem<T> item : ready) {
      // The limit is checked before each start. Example: with concurrency 2 and one item running,
      // only one more starts; the rest wait for a later startReady.
      if (running.size() >= processor.getMaxConcurrency()) {
        break;
      }
      String key = processor.getKey(item.getItem());
      // Items the processor no longer needs are dropped without onSucceeded or onFailed. Each
      // caller of startReady still follows it with notifyChange.
      if (!processor.shouldProcess(item.getItem())) {
        items.remove(key);
        continue;
      }
      running.add(key);
      started.add(item);
    }
    return started;
  }

  private void finish(WQWorkItem<T> item, @Nullable Throwable failure) {
    synchronized (this) {
      String key = processor.getKey(item.getItem());
      running.remove(key);
      // A success and a permanent failure both leave the queue, but a permanent failure still
      // reaches listeners through onFailed, since failure is non-null.
      if (failure == null || failure instanceof WQPermanentException) {
        items.remove(key);
      } else {
        item.retryCount++;
        // Example: a strategy returning 5000 for count 1 gives an item that first fails at now
        // 20000 a retryTime of 25000. No timer is set here: the item starts only when a later
        // startReady or reset runs at or after that time.
        item.retryTime = clock.now() + retryStrategy.getRetryDelayMs(item.retryCount);
      }
    }
    for (WQSchedulerListener listener : listeners) {
      if (failure == null) {
        listener.onSucceeded(item.getItem());
      } else {
        listener.onFailed(item.getItem(), failure);
      }
    }
    // Freeing a slot lets the next ready item start before listeners get onChange.
    startReady();
    notifyChange();
  }

  private void notifyChange() {
    for (WQSchedulerListener listener : listeners) {
      listener.onChange(this);
    }
  }
}
