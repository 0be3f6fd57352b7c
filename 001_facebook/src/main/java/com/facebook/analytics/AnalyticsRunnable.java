package com.facebook.analytics;

import com.facebook.common.diagnostics.VMMemoryInfo;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Runs the analytics queue's processing. While the runnable experiment is on, a queue that grew
 * past MAX_QUEUE_SIZE, or a VM short of memory, has the processing handed to the background
 * executor, so the queue drains without waiting for the idle analytics thread.
 */
class AnalyticsRunnable implements Runnable {
  static final int MAX_QUEUE_SIZE = 50;

  private final VMMemoryInfo vmMemoryInfo;
  private final Provider<Boolean> isRunnableExperimentEnabled;
  private final ExecutorService backgroundExecutor;
  private final Runnable processor;
  /**
   * Volatile, so a size set from another thread is seen by run.
   */
  private volatile int queueSize;

  AnalyticsRunnable(VMMemoryInfo vmMemoryInfo, Provider<Boolean> isRunnableExperimentEnabled,
      ExecutorService backgroundExecutor, Runnable processor) {
    this.vmMemoryInfo = vmMemoryInfo;
    this.isRunnableExperimentEnabled = isRunnableExperimentEnabled;
    this.backgroundExecutor = backgroundExecutor;
    this.processor = processor;
  }

  void updateQueueSize(int size) {
    queueSize = size;
  }

  @Override
  public void run() {
    // Strictly greater: with 50 queued the processing stays on this thread, with 51 it is handed
    // off. Memory is only checked while the experiment is on.
    if (isRunnableExperimentEnabled.get()
        && (queueSize > MAX_QUEUE_SIZE || vmMemoryInfo.isMemoryLow())) {
      backgroundExecutor.execute(processor);
    } else {
      processor.run();
    }
  }
}
