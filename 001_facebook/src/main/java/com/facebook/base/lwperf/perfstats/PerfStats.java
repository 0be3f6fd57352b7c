package com.facebook.base.lwperf.perfstats;

import android.os.Debug;

/** Light-weight statistics of a measured span: the CPU time the measuring thread spent in it. */
public class PerfStats {
  /**
   * -1 means not started; a stop without a start keeps the last measurement.
   */
  private long startCpuNanos = -1;
  private long cpuNanos;

  public void start() {
    startCpuNanos = Debug.threadCpuTimeNanos();
  }

  public void stop() {
    if (startCpuNanos >= 0) {
      cpuNanos = Debug.threadCpuTimeNanos() - startCpuNanos;
      startCpuNanos = -1;
    }
  }

  /** The CPU time between the last start and stop, in milliseconds. */
  public long getCpuTimeMs() {
    // Truncates: 1_999_999 ns gives 1 ms.
    return cpuNanos / 1_000_000;
  }
}
