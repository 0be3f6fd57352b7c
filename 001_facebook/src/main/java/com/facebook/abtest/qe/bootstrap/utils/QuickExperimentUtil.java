/*
 * Turns the registry's experiment names and the memory cache's stored experiment data into a
 * sorted list of ExperimentData rows. buildExperimentList loads the cache first, then walks the
 * names alphabetically. For each name it combines the effective info, the server-sourced and
 * user-sourced infos and the server meta result to find group positions. The instance is a
 * process-wide singleton, created under the singleton scope from the cache and registry
 * singletons.
 */
package com.facebook.abtest.qe.bootstrap.utils;

import com.facebook.abtest.qe.bootstrap.cache.QuickExperimentMemoryCache;
import com.facebook.abtest.qe.bootstrap.data.QuickExperimentInfo;
import com.facebook.abtest.qe.bootstrap.db.DataSource;
import com.facebook.abtest.qe.bootstrap.protocol.sync.SyncQuickExperimentMetaInfoResult;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentRegistry;
import com.facebook.abtest.qe.cache.QuickExperimentMemoryCacheImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class QuickExperimentUtil {
  private static volatile QuickExperimentUtil sInstance;
  private final QuickExperimentMemoryCache mMemoryCache;
  private final QuickExperimentRegistry mRegistry;

  public static QuickExperimentUtil getInstance(@Nullable final InjectorLike injector) {
    if (sInstance == null) {
      synchronized (QuickExperimentUtil.class) {
        // As in the registry, a null injector before first creation leaves the method returning
        // null.
        if (sInstance == null && injector != null) {
          ScopeSet $scopeSet = ScopeSet.get();
          byte $oldScopeSet = $scopeSet.save();
          try {
            InjectorThreadStack $ijStack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              sInstance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope($ijStack);
            }
          } finally {
            $scopeSet.restoreState($oldScopeSet);
          }
        }
      }
    }
    return sInstance;
  }

  private static QuickExperimentUtil createInstance(final InjectorLike injector) {
    return new QuickExperimentUtil(
        QuickExperimentMemoryCacheImpl.getInstance(injector),
        QuickExperimentRegistry.getInstance(injector));
  }

  @Inject
  public QuickExperimentUtil(
      final QuickExperimentMemoryCache memoryCache,
      final QuickExperimentRegistry registry) {
    mMemoryCache = memoryCache;
    mRegistry = registry;
  }

  public final ImmutableList<ExperimentData> buildExperimentList() {
    ImmutableList.Builder<ExperimentData> builder = ImmutableList.builder();

    // Loads the cache before any of the reads below.
    mMemoryCache.ensureLoaded();
    Map<String, SyncQuickExperimentMetaInfoResult> serverResponses =
        mMemoryCache.getMetaInfoResults();

    Iterable<String> experimentNames = mRegistry.getExperimentNames();
    List<String> experimentList = Lists.newArrayList(experimentNames);
    // Sorting a copy gives rows in alphabetical name order; the registry's own set is immutable.
    Collections.sort(experimentList);

    for (String experimentName: experimentList) {
      QuickExperimentInfo experimentInfo = mMemoryCache.getExperimentInfo(experimentName);
      QuickExperimentInfo serverExperimentInfo = mMemoryCache
          .getExperimentInfoFromSource(experimentName, DataSource.FROM_SERVER);
      QuickExperimentInfo overrideInfo = mMemoryCache
          .getExperimentInfoFromSource(experimentName, DataSource.FROM_USER);
      SyncQuickExperimentMetaInfoResult serverResponse = serverResponses.get(experimentName);

      // Names with no effective info or no server meta result produce no row.
      if (experimentInfo == null || serverResponse == null) {
        continue;
      }

      ImmutableList<String> groups = ImmutableList.copyOf(serverResponse.getGroups());
      // -1 means no group index. It stays -1 when the user is not in the experiment, when no
      // server info exists, or when the server group is the local default; indexOf also returns -1
      // for a name missing from groups.
      int serverIndex = -1;
      int overrideIndex = -1;

      if (experimentInfo.isInExperiment()) {
        if (serverExperimentInfo != null) {
          String serverValue = serverExperimentInfo.getGroupName();
          if (!serverValue.equals("local_default_group")) {
            serverIndex = groups.indexOf(serverValue);
          }
        }
      }
      // The override index does not depend on membership, e.g. groups [control, test] and a
      // user-sourced group test give 1 even when serverIndex stays -1.
      if (overrideInfo != null) {
        overrideIndex = groups.indexOf(overrideInfo.getGroupName());
      }

      ExperimentData data = new ExperimentData(
          experimentInfo.getName(),
          experimentInfo.isInExperiment(),
          groups,
          serverIndex,
          overrideIndex
      );
      builder.add(data);
    }
    return builder.build();
  }
}
