package com.facebook.abtest.qe.bootstrap.registry;

/** Told when the experiment cache is ready and when it is cleared. */
public interface QuickExperimentCacheUpdateListener {
  /**
   * Called once the cache can be read, so listeners may read the new values.
   */
  void onCacheReady();

  void onCacheCleared();
}
