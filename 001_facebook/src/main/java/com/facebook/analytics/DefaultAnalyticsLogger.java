/*
 * Collects analytics events from callers, adds user, feature-status, auto-set and navigation
 * fields to them, and queues them for background dispatch to an event sender. The logging entry
 * points are synchronized and add to a concurrent queue. A compare-and-set on the scheduled flag
 * hands the shared processor runnable to the idle executor only when no run is pending. Each
 * background run clears that flag and queues events from the client event generator. It then
 * drains the queue, optionally stamping viewport sequence ids, dispatching each event and, while
 * not paused, asking the generator for trigger events. getInstance builds a lazily created
 * singleton for code outside injection.
 */
package com.facebook.analytics;

import com.facebook.analytics.client.AnalyticsEventSender;
import com.facebook.analytics.config.Boolean_IsRunnableExperimentEnabledGatekeeperAutoProvider;
import com.facebook.analytics.config.Boolean_IsUserIdEarlyAssignmentEnabledGatekeeperAutoProvider;
import com.facebook.analytics.config.Boolean_IsVpvSequenceIdEnabledGatekeeperAutoProvider;
import com.facebook.analytics.config.IsRunnableExperimentEnabled;
import com.facebook.analytics.config.IsUserIdEarlyAssignmentEnabled;
import com.facebook.analytics.config.IsVpvSequenceIdEnabled;
import com.facebook.analytics.logger.AnalyticsConfig;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.reporters.FeatureStatusReporter;
import com.facebook.analytics.throttling.AnalyticsHighEventsRateReporter;
import com.facebook.analytics.util.EventAutoSetter;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.common.diagnostics.VMMemoryInfo;
import com.facebook.common.diagnostics.VMMemoryInfoMethodAutoProvider;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.BackgroundExecutorService;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.executors.ListeningExecutorService_BackgroundExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.NamedRunnable;
import com.facebook.common.perftest.PerfTestConfig;
import com.facebook.common.random.InsecureRandom;
import com.facebook.common.random.Random_InsecureRandomMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.moments.logging.MomentsAnalyticsConfig;

import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * The default analytics logger that the clients should use.
 */
@Singleton
@ThreadSafe
public class DefaultAnalyticsLogger extends AbstractAnalyticsLogger {
  /** Tag for logging. */
  static final String TAG = DefaultAnalyticsLogger.class.getSimpleName();
  /**
   * Holds the instance built by getInstance; volatile so the double-checked lock publishes a fully
   * constructed object to other threads.
   */
  private static volatile DefaultAnalyticsLogger sInstance;
  private final Provider<String> loggedInUserIdProvider;
  private final AnalyticsConfig config;
  private final AndroidThreadUtil threadUtil;
  private final ExecutorService idleExecutor;
  private final AnalyticsEventSender eventSender;
  /**
   * Read on every decoration; when it yields true and a user id exists, the id is set at log time
   * in addition to the deferred fields set at dispatch.
   */
  private final Provider<Boolean> userIdEarlyAssignmentEnabled;
  /**
   * Read by the background run for each dequeued event to decide whether viewport events are
   * counted and stamped.
   */
  final Provider<Boolean> vpvSequenceIdEnabled;
  private final AnalyticsHighEventsRateReporter highEventsRateReporter;
  private final EventAutoSetter eventAutoSetter;
  /**
   * Lazy, so the beacon generator is resolved only when a sequence id is first needed.
   */
  private final Lazy<AnalyticsBeaconGenerator> beaconGenerator;
  private final Lazy<NavigationLogger> navigationLogger;

  /**
   * The queue, scheduled flag and processor runnable are created here rather than injected, so
   * each instance owns its own pipeline; the background executor, memory info and experiment gate
   * go only to the AnalyticsRunnable wrapper around the background processor.
   */
  @Inject
  public DefaultAnalyticsLogger(
      @LoggedInUserId Provider<String> loggedInUserIdProvider,
      AnalyticsConfig config,
      AndroidThreadUtil threadUtil,
      @AnalyticsThreadExecutorOnIdle ExecutorService idleExecutor,
      @BackgroundExecutorService ExecutorService backgroundExecutor,
      VMMemoryInfo vmMemoryInfo,
      AnalyticsEventSender eventSender,
      @IsUserIdEarlyAssignmentEnabled Provider<Boolean> userIdEarlyAssignmentEnabled,
      @IsVpvSequenceIdEnabled Provider<Boolean> vpvSequenceIdEnabled,
      @IsRunnableExperimentEnabled Provider<Boolean> isRunnableExperimentEnabledProvider,
      AnalyticsHighEventsRateReporter highEventsRateReporter,
      EventAutoSetter eventAutoSetter,
      Lazy<AnalyticsBeaconGenerator> beaconGenerator,
      PerfTestConfig perfTestConfig,
      LoggingTestConfig loggingTestConfig,
      @InsecureRandom Random random,
      Lazy<NavigationLogger> navigationLogger,
      FeatureStatusReporter featureStatusReporter,
      Lazy<ClientEventGenerator> clientEventGenerator) {
    super(random);
    this.loggedInUserIdProvider = loggedInUserIdProvider;
    this.config = config;
    this.threadUtil = threadUtil;
    this.idleExecutor = idleExecutor;
    this.eventSender = eventSender;
    this.userIdEarlyAssignmentEnabled = userIdEarlyAssignmentEnabled;
    this.vpvSequenceIdEnabled = vpvSequenceIdEnabled;
    this.highEventsRateReporter = highEventsRateReporter;
    this.eventAutoSetter = eventAutoSetter;
    this.beaconGenerator = beaconGenerator;
    this.navigationLogger = navigationLogger;
    // A concurrent queue is needed because producers add under the instance lock while the
    // background run polls without holding it.
    this.eventQueue = new ConcurrentLinkedQueue<HoneyAnalyticsEvent>();
    this.scheduled = new AtomicBoolean(false);
    this.processorRunnable = new AnalyticsRunnable(
        vmMemoryInfo,
        isRunnableExperimentEnabledProvider,
        backgroundExecutor,
        new BackgroundEventProcessorRunnable());
    this.perfTestConfig = perfTestConfig;
    this.loggingTestConfig = loggingTestConfig;
    this.featureStatusReporter = featureStatusReporter;
    this.clientEventGenerator = clientEventGenerator;
  }

  /**
   * Double-checked lazy creation: with a null injector and no instance yet it returns null and
   * creates nothing, so a later call with an injector can still build it; if create throws, the
   * finally blocks exit the singleton scope and restore the saved scope state, and sInstance stays
   * null.
   */
  public static DefaultAnalyticsLogger getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      synchronized (DefaultAnalyticsLogger.class) {
        if (sInstance == null) {
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            byte minimumScopeSet = scopeSet.save();
            try {
              SingletonScope singletonScope = injector.getInstance(SingletonScope.class);

              InjectorThreadStack stack = singletonScope.enterScope();
              try {
                // Dependencies are resolved from the application injector, not the caller's
                // injector, so singletons come from application scope.
                InjectorLike applicationInjector = injector.getApplicationInjector();

                sInstance = create(applicationInjector);
              } finally {
                SingletonScope.exitScope(stack);
              }
            } finally {
              scopeSet.restoreState(minimumScopeSet);
            }
          }
        }
      }
    }
    return sInstance;
  }

  /**
   * Resolves each constructor argument in parameter order; a reordering here must match the
   * constructor signature exactly.
   */
  private static DefaultAnalyticsLogger create(InjectorLike injector) {
    return new DefaultAnalyticsLogger(
      String_LoggedInUserIdMethodAutoProvider.getProvider(injector),
      (AnalyticsConfig) MomentsAnalyticsConfig.getInstance(injector),
      (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injector),
      IdleExecutor_AnalyticsThreadExecutorOnIdleMethodAutoProvider.getInstance(injector),
      (ExecutorService) ListeningExecutorService_BackgroundExecutorServiceMethodAutoProvider.getInstance(injector),
      VMMemoryInfoMethodAutoProvider.getInstance(),
      AnalyticsEventSender.getInstance(injector),
      Boolean_IsUserIdEarlyAssignmentEnabledGatekeeperAutoProvider.getProvider(injector),
      Boolean_IsVpvSequenceIdEnabledGatekeeperAutoProvider.getProvider(injector),
      Boolean_IsRunnableExperimentEnabledGatekeeperAutoProvider.getProvider(injector),
      AnalyticsHighEventsRateReporter.getInstance(injector),
      EventAutoSetter.getInstance(injector),
      AnalyticsBeaconGenerator.getLazy(injector),
      PerfTestConfig.getInstance(injector),
      LoggingTestConfig.getInstance(injector),
      Random_InsecureRandomMethodAutoProvider.getInstance(),
      NavigationLogger.getLazy(injector),
      FeatureStatusReporter.getInstance(injector),
      ClientEventGenerator.getLazy(injector));
  }

  public static Lazy<DefaultAnalyticsLogger> getLazy(InjectorLike injector) {
    return new Provider_DefaultAnalyticsLogger__com_facebook_analytics_DefaultAnalyticsLogger__INJECTED_BY_TemplateInjector(injector);
  }

  @Override
  public final String getLoggerName() {
    return "analytics1";
  }

  /**
   * Runs under the instance lock before queuing, so navigation state and auto fields reflect the
   * moment of logging rather than the later dispatch.
   */
  private void decorateEvent(HoneyAnalyticsEvent event) {
    String uid = loggedInUserIdProvider.get();
    if (userIdEarlyAssignmentEnabled.get() && uid != null) {
      event.setUserId(uid);
    }
    featureStatusReporter.addFeatureStatus(event);
    eventAutoSetter.setAutoFields(event);
    event.setNavigationState(navigationLogger.get().getNavigationState());
  }

  @Override
  public final synchronized void logEvent(HoneyAnalyticsEvent event) {
    // Null events are dropped, and so is every event while perf-test config disables analytics.
    if (!perfTestConfig.isAnalyticsDisabled() && event != null) {
      decorateEvent(event);
      enqueueSampled(event);
      if (loggingTestConfig.isEnabled()) {
        event.toDebugString();
      }
    }
  }

  /**
   * Unlike logEvent, this skips the config.isEventEnabled check, so every non-null event is queued
   * unless analytics is disabled.
   */
  @Override
  public final synchronized void logEventUnsampled(HoneyAnalyticsEvent event) {
    if (!perfTestConfig.isAnalyticsDisabled() && event != null) {
      decorateEvent(event);
      enqueueUnsampled(event);
    }
  }

  /**
   * Queues only events the config enables with the flag false. For example, if three events arrive
   * before a run starts, the first flips scheduled from false to true and submits the runnable;
   * the other two only add to the queue, and the single run drains all three.
   */
  private void enqueueSampled(HoneyAnalyticsEvent event) {
    if (config.isEventEnabled(event.getName(), false)) {
      eventQueue.add(event);
      if (scheduled.compareAndSet(false, true)) {
        idleExecutor.execute(processorRunnable);
      }
      // Reported after the add so the wrapper sees the current backlog, e.g. 3 after three adds
      // with no run in between.
      processorRunnable.updateQueueSize(eventQueue.size());
    }
  }

  private void enqueueUnsampled(HoneyAnalyticsEvent event) {
    eventQueue.add(event);
    if (scheduled.compareAndSet(false, true)) {
      idleExecutor.execute(processorRunnable);
    }
    processorRunnable.updateQueueSize(eventQueue.size());
  }

  @Override
  @Deprecated
  public final synchronized void logEventDeprecated(HoneyAnalyticsEvent event) {
    if (!perfTestConfig.isAnalyticsDisabled() && event != null) {
      decorateEvent(event);
      enqueueDeprecated(event);
      if (loggingTestConfig.isEnabled()) {
        event.toDebugString();
      }
    }
  }

  private void enqueueDeprecated(HoneyAnalyticsEvent event) {
    // Same path as enqueueSampled except that isEventEnabled is asked with true.
    if (config.isEventEnabled(event.getName(), true)) {
      eventQueue.add(event);
      if (scheduled.compareAndSet(false, true)) {
        idleExecutor.execute(processorRunnable);
      }
      processorRunnable.updateQueueSize(eventQueue.size());
    }
  }

  /**
   * Copies each annotation onto a new client event as a string parameter, then goes through
   * logEvent so the enabled check and decoration apply; a null map throws before anything is
   * logged.
   */
  @Override
  public final synchronized void logClientEvent(String eventName, Map<String, String> annotations) {
    HoneyClientEvent event = new HoneyClientEvent(eventName);
    for (Map.Entry<String, String> entry : annotations.entrySet()) {
      event.addStringParameter(entry.getKey(), entry.getValue());
    }
    logEvent(event);
  }

  // Does the actual work of processing the event.  Called from the background
  // processor runnable (below).
  final void dispatchEvent(HoneyAnalyticsEvent event) {
    // Dispatch is only valid on a background thread. Deferred fields read the user-id provider
    // here, at send time.
    threadUtil.assertOnNonUiThread();
    if (config.shouldReportHighEventsRate()) {
      highEventsRateReporter.reportEvent(event);
    }
    eventAutoSetter.setDeferredFields(event, loggedInUserIdProvider);
    eventSender.send(event);
  }

  /**
   * Each generated event goes through logEventUnsampled, which takes the instance lock and
   * decorates it. Because the run has already cleared scheduled, the first such event also submits
   * a follow-up run, while the current run drains these events too.
   */
  private void enqueueGeneratedEvents(ClientEventGenerator clientEventGenerator) {
    List<HoneyAnalyticsEvent> eventsList = clientEventGenerator.generateEvents();

    if (eventsList == null || eventsList.isEmpty()) {
      return;
    }

    for (HoneyAnalyticsEvent event : eventsList) {
      logEventUnsampled(event);
    }
  }

  /**
   * Generator trigger events are sent directly, bypassing the queue, decoration and the
   * sequence-id step.
   */
  private void dispatchEvents(@Nullable List<HoneyAnalyticsEvent> eventsList) {
    if (eventsList == null || eventsList.isEmpty()) {
      return;
    }

    for (HoneyAnalyticsEvent event : eventsList) {
      dispatchEvent(event);
    }
  }

  /** How many viewport_visible events have been seen. */
  private int viewportEventCount = -1;

  /**
   * Every eleventh viewport_visible event, starting with the first (counts 0, 11, 22), gets
   * seq_id; non-client viewport events still advance the counter but get no parameter.
   */
  final void maybeAddSequenceId(HoneyAnalyticsEvent event) {
    if (event.getName().equals("viewport_visible")) {
      viewportEventCount++;
      if (viewportEventCount % 11 == 0) {
        if (event instanceof HoneyClientEvent) {
          ((HoneyClientEvent) event).addParameter("seq_id", beaconGenerator.get().getSequenceId());
        }
      }
    }
  }

  /** A runnable that takes events from the queue in the background and
   * processes them. */
  private class BackgroundEventProcessorRunnable extends NamedRunnable {
    public BackgroundEventProcessorRunnable() {
      super(TAG, "BackgroundEventProcessor");
    }

    @Override
    public void run() {
      // Cleared before draining, so an event added during the drain submits a new run rather than
      // waiting; at worst this run dispatches it and the next run finds an empty queue.
      scheduled.set(false);

      // Resolved once per run and reused for both the initial generation and every trigger call.
      ClientEventGenerator clientEventGenerator = DefaultAnalyticsLogger.this.clientEventGenerator.get();
      enqueueGeneratedEvents(clientEventGenerator);

      HoneyAnalyticsEvent event;
      // The loop ends only when poll returns null, so events that arrive before the queue empties
      // are dispatched by this same run.
      while ((event = eventQueue.poll()) != null) {
        if (vpvSequenceIdEnabled.get()) {
          maybeAddSequenceId(event);
        }
        dispatchEvent(event);
        // While paused, queued events are still dispatched but no trigger events are requested.
        if (!paused) {
          boolean doUpload = event.isFlagSet("upload_this_event_now");
          // Trigger 1 is used when the event has the upload_this_event_now flag, otherwise 2; the
          // returned list may be null or empty, which dispatchEvents ignores.
          List<HoneyAnalyticsEvent> events = clientEventGenerator.generateEventsForTrigger(doUpload ? 1 : 2);
          dispatchEvents(events);
        }
      }
    }
  }

  /**
   * One wrapper instance is reused for every submission to the idle executor.
   */
  private final AnalyticsRunnable processorRunnable;
  boolean paused = false;
  Queue<HoneyAnalyticsEvent> eventQueue;
  /**
   * Set true when a run is submitted and false when a run starts, so at most one submission is
   * pending at a time.
   */
  AtomicBoolean scheduled;
  private final PerfTestConfig perfTestConfig;
  private final LoggingTestConfig loggingTestConfig;
  private final FeatureStatusReporter featureStatusReporter;
  final Lazy<ClientEventGenerator> clientEventGenerator;
}
