/*
 * Creates the app's shared thread pools and Android handlers. Every pool comes from pool(), which
 * asks a ThreadPoolFactory for a named pool with a given thread count. Guava's
 * MoreExecutors.listeningDecorator then wraps the pool, so submitted tasks return
 * ListenableFutures. The image and MQTT providers use ThreadPoolFactory.INSTANCE instead of a
 * passed factory, and the image cache pool is wrapped once more in a PrioritizedExecutorService.
 * Handlers run either on the main looper or on a newly started background HandlerThread.
 */
package com.facebook.common.executors;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import javax.inject.Provider;

/** Builds the app's executors and handlers; the *MethodAutoProvider classes hand them out. */
public final class ExecutorsModule {
  /**
   * Only static providers live here, so the class is never instantiated from outside.
   */
  private ExecutorsModule() {
  }

  /**
   * The name and thread count go unchanged to newThreadPool, e.g. ("Default", 4) or
   * ("SingleThread", 1).
   */
  private static ListeningScheduledExecutorService pool(ThreadPoolFactory factory, String name,
      int threads) {
    return MoreExecutors.listeningDecorator(factory.newThreadPool(name, threads));
  }

  static ListeningScheduledExecutorService provideDefaultExecutorService(
      ThreadPoolFactory factory) {
    return pool(factory, "Default", 4);
  }

  static ListeningScheduledExecutorService provideBackgroundExecutorService(
      ThreadPoolFactory factory) {
    return pool(factory, "Background", 2);
  }

  static ListeningScheduledExecutorService provideSingleThreadedExecutorService(
      ThreadPoolFactory factory) {
    return pool(factory, "SingleThread", 1);
  }

  static Handler provideUiThreadHandler() {
    // Runnables posted to this handler run on the main (UI) thread.
    return new Handler(Looper.getMainLooper());
  }

  static Handler provideNonUiThreadHandler() {
    // Every call starts its own thread at background priority, so calling this twice creates two
    // threads.
    HandlerThread thread = new HandlerThread("NonUiThread", Process.THREAD_PRIORITY_BACKGROUND);
    // The thread must be started before getLooper(), which waits until the thread's looper exists.
    thread.start();
    return new Handler(thread.getLooper());
  }

  public static ListeningExecutorService provideForegroundExecutorService(
      ThreadPoolFactory factory, BackgroundWorkLogger logger, Provider<?> viewerContextManager) {
    return pool(factory, "Foreground", 4);
  }

  public static ListeningExecutorService provideImageDecodeExecutorService(
      BackgroundWorkLogger logger, Provider<?> viewerContextManager) {
    return pool(ThreadPoolFactory.INSTANCE, "ImageDecode", 2);
  }

  public static ListeningExecutorService provideImageNetworkRequestExecutor(
      BackgroundWorkLogger logger, Provider<?> viewerContextManager) {
    return pool(ThreadPoolFactory.INSTANCE, "ImageNetwork", 4);
  }

  public static ListeningExecutorService provideImageOffUiThreadExecutor(
      BackgroundWorkLogger logger, Provider<?> viewerContextManager) {
    return pool(ThreadPoolFactory.INSTANCE, "ImageOffUi", 2);
  }

  public static ListeningExecutorService provideImageTransformExecutorService(
      BackgroundWorkLogger logger, Provider<?> viewerContextManager) {
    return pool(ThreadPoolFactory.INSTANCE, "ImageTransform", 2);
  }

  public static ListeningExecutorService provideMqttClientSingleThreadExecutorService(
      BackgroundWorkLogger logger, Provider<?> viewerContextManager) {
    return pool(ThreadPoolFactory.INSTANCE, "MqttClient", 1);
  }

  public static PrioritizedExecutorService provideImageCacheRequestExecutor(
      BackgroundWorkLogger logger, Provider<?> viewerContextManager) {
    // Image cache requests go through a PrioritizedExecutorService built on a two-thread pool.
    return new PrioritizedExecutorService(pool(ThreadPoolFactory.INSTANCE, "ImageCache", 2));
  }
}
