package com.facebook.abtest.qe.bootstrap.autoqe;

/** Keeps the configs of a module's experiments once read. */
public interface AutoQECache {
  /** Forgets the configs, so the next read asks the controller again. */
  void clearCachedExperiments();
}
