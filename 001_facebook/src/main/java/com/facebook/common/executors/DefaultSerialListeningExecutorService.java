package com.facebook.common.executors;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

/** Runs its tasks one at a time, in order, on the threads of another executor. */
public class DefaultSerialListeningExecutorService extends DefaultConstrainedListeningExecutorService
    implements SerialListeningExecutorService {
  public DefaultSerialListeningExecutorService(Executor executor, BackgroundWorkLogger logger) {
    // A concurrency of one keeps tasks in order; the unbounded queue never rejects on size.
    super("Serial", 1, executor, new LinkedBlockingQueue<Runnable>(), logger);
  }
}
