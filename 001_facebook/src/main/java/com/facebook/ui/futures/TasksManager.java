package com.facebook.ui.futures;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.futures.DisposableFutureCallback;
import com.facebook.common.futures.FutureAndCallbackHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;

/**
 * Runs ListenableFuture tasks grouped by a key, so that all the tasks
 * related to a key can be canceled together. Submitting a task for a key
 * cancels the tasks already registered for that key.
 *
 * {@link TasksManager} is thread safe. It holds strong references to the keys
 * passed to it until their tasks terminate.
 */
@ThreadSafe
public class TasksManager<Key> {
  /**
   * All reads and writes go through this object's monitor, because the cleanup callbacks run on
   * the UI executor.
   */
  @GuardedBy("this")
  private final ArrayListMultimap<Key, FutureAndCallbackHolder<?>> callbacksByKey;
  private final Executor uiExecutor;

  private final AndroidThreadUtil threadUtil;

  /**
   * This class is made sure to clean up
   * the FutureAndCallbackHolder on termination, whether it's a success,
   * failure or cancellation.
   */
  private class CallbackWithCleanup<T> implements DisposableFutureCallback<T>{

    private final DisposableFutureCallback<T> callback;
    private final Key key;
    CallbackWithCleanup(final Key key, final DisposableFutureCallback<T> callback) {
      this.callback = callback;
      this.key = key;
    }

    @Override
    public void onSuccess(T result) {
      callback.onSuccess(result);
      // Cleanup runs after the client callback, so the entry is still registered while onSuccess
      // runs.
      removeCallback(key, this);
    }

    @Override
    public void onFailure(Throwable t) {
      callback.onFailure(t);
      removeCallback(key, this);
    }

    @Override
    public void onCancellation() {
      callback.onCancellation();
      removeCallback(key, this);
    }
  }

  public static TasksManager getInstance(InjectorLike injector) {
    return createFromInjector(injector);
  }

  private static TasksManager createFromInjector(InjectorLike injector) {
    return new TasksManager<>(
        DefaultAndroidThreadUtil.getInstance(injector),
        ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public TasksManager(
      AndroidThreadUtil threadUtil,
      @ForUiThread ScheduledExecutorService uiExecutor) {
    this.threadUtil = threadUtil;
    this.uiExecutor = uiExecutor;

    this.callbacksByKey = ArrayListMultimap.create();
  }

  /*
   * <p><em>Cancels previous tasks related to the key and executes the new one.</em>
   *
   * @param key a resource ID from the client side (to track callees)
   * @param future The task to execute. This task is canceled when
   * another task is submitted for the same key.
   * @param callback the callback, run on the UI thread executor.
   */
  public final <T> void submit(
      final Key key,
      final ListenableFuture<T> future,
      final DisposableFutureCallback<T> callback) {
    // Must be called on the UI thread; that thread's ordering is what cancel-then-register depends
    // on.
    threadUtil.assertOnUiThread();
    // Tasks already registered for this key are cancelled before the new one is added, so each key
    // has at most one task live at any time.
    cancelTasks(key);
    registerTask(key, future, new CallbackWithCleanup<T>(key, callback));
  }

  /*
   * <p>Holds a strong reference to the task and its wrapped callback,
   * adds them to the map of callbacks by key and attaches the callback.
   */
  private <T> void registerTask(
    final Key key,
    final ListenableFuture<T> future,
    final CallbackWithCleanup<T> callback) {
    final FutureAndCallbackHolder future_and_callback =
        new FutureAndCallbackHolder<T>(future, callback);
    // The map update is locked, but the callback is attached after the lock is released, so a
    // future that is already done can run removeCallback without deadlocking.
    synchronized (this) {
      callbacksByKey.put(key, future_and_callback);
    }
    attachCallback(future_and_callback);
  }

  private synchronized boolean hasTasks(Key key) {
    return callbacksByKey.containsKey(key);
  }

  private void cancelTasks(Key key) {
    if (hasTasks(key)) {
      final ArrayList<FutureAndCallbackHolder<?>> liveCallbacks;
      // Take a copy and clear the key while holding the lock, then cancel outside it; a
      // cancellation that calls back into removeCallback then finds nothing left to remove.
      synchronized (this) {
        liveCallbacks = Lists.newArrayList(callbacksByKey.get(key));
        callbacksByKey.removeAll(key);
      }
      for (final FutureAndCallbackHolder iterator : liveCallbacks) {
        iterator.cancel();
      }
    }
  }

  private <T> void attachCallback(
    final FutureAndCallbackHolder<T> futureAndCallback) {
    Futures.addCallback(
        futureAndCallback.getFuture(),
        futureAndCallback.getCallback(),
        uiExecutor);
  }

  /**
   * <p>Disposes the metadata about a callback.
   * @param key resource identifier
   * @param callback callback instance
   */
  final synchronized void removeCallback(Key key, DisposableFutureCallback<?> callback) {
    // Matching is by identity, and only the first match is removed. Nothing happens if the entry
    // has already been cleared by cancelTasks.
    for (final FutureAndCallbackHolder iterator : callbacksByKey.get(key)) {
      if (iterator.getCallback() == callback) {
        // Leaving the loop straight after removing avoids a ConcurrentModificationException on the
        // live multimap view.
        callbacksByKey.remove(key, iterator);
        break;
      }
    }
  }
}
