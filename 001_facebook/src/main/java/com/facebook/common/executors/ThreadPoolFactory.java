package com.facebook.common.executors;

import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Makes the app's thread pools, with threads named after their pool. */
public class ThreadPoolFactory {
  static final ThreadPoolFactory INSTANCE = new ThreadPoolFactory();

  public static ThreadPoolFactory getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /** A pool of at most the given number of threads; a thread left idle for a minute ends. */
  public ScheduledThreadPoolExecutor newThreadPool(String name, int threads) {
    ScheduledThreadPoolExecutor pool = new ScheduledThreadPoolExecutor(threads,
        new ThreadFactoryBuilder().setNameFormat(name + "-%d").setDaemon(true).build());
    pool.setKeepAliveTime(60, TimeUnit.SECONDS);
    // Without this, core threads never time out and the keep-alive would not apply.
    pool.allowCoreThreadTimeOut(true);
    return pool;
  }
}
