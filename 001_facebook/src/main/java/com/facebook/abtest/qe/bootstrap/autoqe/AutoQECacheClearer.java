package com.facebook.abtest.qe.bootstrap.autoqe;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentCacheUpdateListener;

/**
 * Makes the app's AutoQE caches drop their configs when the experiment cache is cleared or
 * filled again, so their next reads ask the controller for the new ones.
 */
public class AutoQECacheClearer implements QuickExperimentCacheUpdateListener {
  /**
   * The array passed in is kept as it is, not copied.
   */
  private final AutoQECache[] caches;

  public AutoQECacheClearer(AutoQECache... caches) {
    this.caches = caches;
  }

  @Override
  public void onCacheReady() {
    // A refill brings new configs too, so the old ones are dropped just as on a clear.
    onCacheCleared();
  }

  @Override
  public void onCacheCleared() {
    for (AutoQECache cache : caches) {
      cache.clearCachedExperiments();
    }
  }
}
