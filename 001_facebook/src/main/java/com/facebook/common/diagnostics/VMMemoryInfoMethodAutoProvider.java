package com.facebook.common.diagnostics;

/** Provides the memory info of this VM. */
public final class VMMemoryInfoMethodAutoProvider {
  /**
   * Built once, when the class loads; every caller shares this one instance.
   */
  private static final VMMemoryInfo INSTANCE = new VMMemoryInfo(Runtime.getRuntime());

  private VMMemoryInfoMethodAutoProvider() {
  }

  public static VMMemoryInfo getInstance() {
    return INSTANCE;
  }
}
