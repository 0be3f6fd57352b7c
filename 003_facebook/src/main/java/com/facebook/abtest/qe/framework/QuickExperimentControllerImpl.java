/*
 * Serves experiments from the memory cache, looking up their info by experiment name. getConfig
 * and getMetadata pass on the group's custom content only when the user is in the experiment, and
 * empty values otherwise. registerExperiment logs at most one exposure event per experiment name
 * for the life of the process-wide instance, tracked in a set guarded by the instance lock.
 */
package com.facebook.abtest.qe.framework;

import com.facebook.abtest.qe.bootstrap.cache.QuickExperimentMemoryCache;
import com.facebook.abtest.qe.bootstrap.data.QuickExperimentInfo;
import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.BaseQuickExperiment;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentMetadata;
import com.facebook.abtest.qe.cache.QuickExperimentMemoryCacheImpl;
import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.collect.ImmutableMap;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Gives an experiment its config from the parameters of the user's group (none when the user is
 * not in it), and reports the first exposure to each experiment the user is in to analytics.
 */
public class QuickExperimentControllerImpl implements QuickExperimentController {
  static final String EXPOSURE_EVENT = "quick_experiment_exposure";
  /**
   * Volatile so that getInstance's unlocked first check never returns a partly built controller.
   */
  private static volatile QuickExperimentControllerImpl instance;

  private final QuickExperimentMemoryCache memoryCache;
  private final AnalyticsLogger analyticsLogger;
  /**
   * Names already reported, guarded by this. The set is never cleared, so a later group change for
   * the same experiment logs nothing more.
   */
  private final Set<String> exposed = new HashSet<>();

  QuickExperimentControllerImpl(QuickExperimentMemoryCache memoryCache,
      AnalyticsLogger analyticsLogger) {
    this.memoryCache = memoryCache;
    this.analyticsLogger = analyticsLogger;
  }

  public static QuickExperimentControllerImpl getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (QuickExperimentControllerImpl.class) {
        if (instance == null) {
          instance = new QuickExperimentControllerImpl(
              QuickExperimentMemoryCacheImpl.getInstance(injector),
              AnalyticsLoggerMethodAutoProvider.getInstance(injector));
        }
      }
    }
    return instance;
  }

  @Override
  public void registerExperiment(BaseQuickExperiment experiment) {
    QuickExperimentInfo info = memoryCache.getExperimentInfo(experiment.getExperimentName());
    // Nothing is added to the set here, so a user who joins later still gets one event.
    if (info == null || !info.isInExperiment()) {
      return;
    }
    // The lock covers only the set check. add returns false for a name already present, and
    // reportEvent runs outside the lock.
    synchronized (this) {
      if (!exposed.add(info.getName())) {
        return;
      }
    }
    analyticsLogger.reportEvent(new HoneyClientEvent(EXPOSURE_EVENT)
        .addStringParameter("experiment", info.getName())
        .addStringParameter("group", info.getGroupName()));
  }

  @Override
  public <CONFIG> CONFIG getConfig(QuickExperiment<CONFIG> experiment) {
    QuickExperimentInfo info = memoryCache.getExperimentInfo(experiment.getExperimentName());
    // A missing info, or a user outside the experiment, gives the experiment an empty parameter
    // map.
    return experiment.getExperimentConfig(new QuickExperimentParameters(
        info != null && info.isInExperiment()
            ? info.getCustomContent()
            : ImmutableMap.<String, String>of()));
  }

  @Override
  public QuickExperimentMetadata getMetadata(BaseQuickExperiment experiment) {
    QuickExperimentInfo info = memoryCache.getExperimentInfo(experiment.getExperimentName());
    boolean inExperiment = info != null && info.isInExperiment();
    ObjectNode value = JsonNodeFactory.instance.objectNode();
    // Outside the experiment this yields {"group":"","params":{}}. Group B with content x=1 yields
    // {"group":"B","params":{"x":"1"}}.
    value.put("group", inExperiment ? info.getGroupName() : "");
    ObjectNode params = value.putObject("params");
    if (inExperiment) {
      for (Map.Entry<String, String> param : info.getCustomContent().entrySet()) {
        params.put(param.getKey(), param.getValue());
      }
    }
    return new QuickExperimentMetadata(value.toString());
  }
}
