package com.facebook.common.diagnostics;

/** The memory of this VM: how much the heap may still grow. */
public class VMMemoryInfo {
  /** Below this share of the maximum heap left free, memory counts as low. */
  static final double LOW_MEMORY_SHARE = 0.1;

  private final Runtime runtime;

  VMMemoryInfo(Runtime runtime) {
    this.runtime = runtime;
  }

  public boolean isMemoryLow() {
    long used = runtime.totalMemory() - runtime.freeMemory();
    // Example: with max 256 MB and 240 MB used, 16 MB is left. That is under 25.6 MB, so memory is
    // low.
    return runtime.maxMemory() - used < runtime.maxMemory() * LOW_MEMORY_SHARE;
  }
}
