package com.facebook.abtest.qe.bootstrap.cache;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentInfo;
import com.facebook.abtest.qe.bootstrap.db.DataSource;
import com.facebook.abtest.qe.bootstrap.protocol.sync.SyncQuickExperimentMetaInfoResult;
import com.facebook.common.init.INeedInit;

import java.util.Map;

import javax.annotation.Nullable;

/** The stored experiments of the user, held in memory once loaded. */
public interface QuickExperimentMemoryCache {
  /** Loads the stored experiments unless they are loaded. */
  void ensureLoaded();

  /** The experiment as the app should use it: the user's choice, else the server's. */
  @Nullable
  QuickExperimentInfo getExperimentInfo(String name);

  /**
   * The experiment as the given source stored it, so the server's and the user's entries can be
   * told apart.
   */
  @Nullable
  QuickExperimentInfo getExperimentInfoFromSource(String name, DataSource source);

  /** The server's meta info of each experiment, by experiment name. */
  Map<String, SyncQuickExperimentMetaInfoResult> getMetaInfoResults();

  /**
   * The INeedInit that loads this cache when the app starts.
   */
  QuickExperimentMemoryCacheInitializer getInitializer();

  /** Loads the cache when the app starts. */
  class QuickExperimentMemoryCacheInitializer implements INeedInit {
    private final QuickExperimentMemoryCache cache;

    public QuickExperimentMemoryCacheInitializer(QuickExperimentMemoryCache cache) {
      this.cache = cache;
    }

    @Override
    public void init() {
      // Loading at startup means later reads find the experiments already loaded.
      cache.ensureLoaded();
    }
  }

  /** Told when the cache is ready to read and when it is cleared. */
  interface QuickExperimentMemoryCacheObserver {
    void onCacheReady();

    void onCacheCleared();
  }
}
