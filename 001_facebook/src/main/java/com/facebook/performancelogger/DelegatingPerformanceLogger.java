/*
 * Checks the default logger's enabled flag on most calls and sends the call either to that logger
 * or to the quick logger. On the quick path, string-keyed calls use the marker string's hashCode
 * as the instance id, and MarkerConfig calls use hashKey of name and namespace. A single shared
 * instance is built lazily by getInstance inside the injector's singleton scope, and getLazy hands
 * out a provider that resolves to that same instance.
 */
package com.facebook.performancelogger;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.appstate.AppStateManager;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.quicklog.QuickPerformanceLogger;
import com.facebook.quicklog.RealQuickPerformanceLogger;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Forwards performance markers to DefaultPerformanceLogger while it is enabled and to
 * QuickPerformanceLogger otherwise.
 */
@Singleton
public class DelegatingPerformanceLogger implements PerformanceLogger {
  /**
   * The route each call takes depends on this logger's isEnabled(), which isDefaultEnabled reads
   * again on every call.
   */
  private final DefaultPerformanceLogger defaultLogger;
  private final QuickPerformanceLogger quickLogger;
  private final AppStateManager appStateManager;

  @Inject
  public DelegatingPerformanceLogger(
      DefaultPerformanceLogger defaultPerformanceLogger,
      QuickPerformanceLogger quickPerformanceLogger,
      AppStateManager appStateManager) {
    this.defaultLogger = defaultPerformanceLogger;
    this.quickLogger = quickPerformanceLogger;
    this.appStateManager = appStateManager;
  }

  @Override
  public final void markerPoint(
      final int module,
      final String marker) {
    if (isDefaultEnabled()) {
      defaultLogger.markerPoint(module, marker);
    } else {
      // The marker string's hashCode equals hashKey(name, null), so this point lands on a marker
      // started from a MarkerConfig with the same name and no namespace.
      quickLogger.markerPoint(module, marker.hashCode());
    }
  }

  @Override
  public final void markerEnd(final MarkerConfig config) {
    if (isDefaultEnabled()) {
      defaultLogger.markerEnd(config);
    } else {
      markerEndInternal(config);
    }
  }

  @Override
  public final void markerEnd(
      final int module,
      final String marker) {
    if (isDefaultEnabled()) {
      defaultLogger.markerEnd(module, marker);
    } else {
      quickLogger.markerEnd(module, marker.hashCode(), (short) 2);
    }
  }

  /**
   * Extras and the tag name and value are written only while the quick logger reports the instance
   * on, but markerEnd is issued in every case with the config's end time.
   */
  private void markerEndInternal(final MarkerConfig config) {
    // This must match the id that markerStartInternal computed, so start and end need the same
    // name and namespace; for name "a" and namespace "b" the id is 97 ^ 98 = 3.
    int instanceId = hashKey(config.getName(), config.getNamespace());

    if (quickLogger.isMarkerOn(config.getMarkerId(), instanceId)) {
      if (config.getExtras() != null) {
        quickLogger.markerAnnotate(config.getMarkerId(), instanceId, config.getExtras());
      }
      if (config.getTagName() != null) {
        quickLogger.markerAnnotate(
            config.getMarkerId(),
            instanceId,
            "tag_name",
            config.getTagName());
      }
      if (config.getTagValue() != null) {
        quickLogger.markerAnnotate(
            config.getMarkerId(),
            instanceId,
            "tag_value",
            config.getTagValue());
      }
    }
    quickLogger.markerEnd(
        config.getMarkerId(),
        instanceId,
        (short) 2,
        config.getEndTime());
  }

  @Override
  public final void markerStart(final MarkerConfig config) {
    markerStartInternal(config);
  }

  private void markerStartInternal(final MarkerConfig config) {
    if (isDefaultEnabled()) {
      defaultLogger.markerStart(config, true);
    } else {
      int instanceId = hashKey(config.getName(), config.getNamespace());

      // The isMarkerOn check runs after this start call, and tags, extras and the tag pair are
      // attached only when it reports the instance on; tags are sent only on start, never on end.
      quickLogger.markerStart(
          config.getMarkerId(),
          instanceId,
          config.getName(),
          config.getStartTime(),
          config.getForceLog(),
          config.getPerfStats());

      if (quickLogger.isMarkerOn(config.getMarkerId(), instanceId)) {
        if (config.getTags() != null) {
          quickLogger.markerTag(
              config.getMarkerId(),
              instanceId,
              config.getTags());
        }
        if (config.getExtras() != null) {
          quickLogger.markerAnnotate(
              config.getMarkerId(),
              instanceId,
              config.getExtras());
        }
        if (config.getTagName() != null) {
          quickLogger.markerAnnotate(
              config.getMarkerId(),
              instanceId,
              "tag_name",
              config.getTagName());
        }
        if (config.getTagValue() != null) {
          quickLogger.markerAnnotate(
              config.getMarkerId(),
              instanceId,
              "tag_value",
              config.getTagValue());
        }
      }
    }
  }

  @Override
  public final void markerAnnotate(
      final int module,
      final String marker) {
    if (isDefaultEnabled()) {
      defaultLogger.markerAnnotate(module, marker);
    } else {
      quickLogger.markerAnnotate(module, marker.hashCode(), marker);
    }
  }

  @Override
  public final void markerCancel(final MarkerConfig config) {
    if (isDefaultEnabled()) {
      defaultLogger.markerCancel(config);
    } else {
      // Cancelling sends code 3 with the config's end time to markerEnd, on the same instance id
      // that start used.
      int instanceId = hashKey(config.getName(), config.getNamespace());
      quickLogger.markerEnd(
          config.getMarkerId(),
          instanceId,
          (short) 3,
          config.getEndTime());
    }
  }

  @Override
  public final void markerCancel(
      final int module,
      final String key) {
    if (isDefaultEnabled()) {
      defaultLogger.markerCancel(module, key);
    } else {
      quickLogger.markerEnd(module, key.hashCode(), (short) 3);
    }
  }

  @Override
  public final boolean isMarkerOn(
      final int module,
      final String name,
      @Nullable final String namespace) {
    if (isDefaultEnabled()) {
      return defaultLogger.isMarkerOn(module, name, namespace);
    } else {
      int instanceId = hashKey(name, namespace);
      return quickLogger.isMarkerOn(module, instanceId);
    }
  }

  @Override
  public final boolean isMarkerOn(MarkerConfig config) {
    if (isDefaultEnabled()) {
      return defaultLogger.isMarkerOn(config);
    } else {
      int instanceId = hashKey(config.getName(), config.getNamespace());
      return quickLogger.isMarkerOn(config.getMarkerId(), instanceId);
    }
  }

  /** Only the default logger handles this call. */
  @Override
  public final void startMarker(
      final int module,
      final String marker,
      final String key,
      final MarkerType type,
      final boolean induceSample,
      final Map<String, String> extras) {

    // There is no quick-logger counterpart, so this call does nothing while the default logger is
    // disabled.
    if (isDefaultEnabled()) {
      defaultLogger.startMarker(module, marker, key, type, induceSample, extras);
    }
  }

  @Override
  public final void addTag(final AnalyticsTag tag) {
    // Unlike the other methods, tags always go to the quick logger, and also to the default logger
    // when it is enabled.
    quickLogger.addTag(tag);
    if (isDefaultEnabled()) {
      defaultLogger.addTag(tag);
    }
  }

  private boolean isEnabled() {
    return defaultLogger.isEnabled();
  }

  private boolean isDefaultEnabled() {
    return isEnabled();
  }

  /**
   * A null namespace leaves name.hashCode() as it is, so hashKey("a", null) is 97; an equal name
   * and namespace cancel out to 0, so every such pair shares id 0.
   */
  private static int hashKey(String name, @Nullable String namespace) {
    return namespace == null
        ? name.hashCode()
        : name.hashCode() ^ namespace.hashCode();
  }

  /**
   * Volatile, so a thread that sees a non-null value outside the lock also sees the fully built
   * logger.
   */
  private static volatile DelegatingPerformanceLogger sInstance = null;

  private static DelegatingPerformanceLogger createInstance(InjectorLike injector) {
    return new DelegatingPerformanceLogger(
        DefaultPerformanceLogger.getInstance(injector),
        RealQuickPerformanceLogger.getInstance(injector),
        AppStateManager.getInstance(injector));
  }

  public static DelegatingPerformanceLogger getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      synchronized (DelegatingPerformanceLogger.class) {
        // Checked again under the lock so only one thread builds the instance; with a null
        // injector nothing is built, and null is returned until some call supplies an injector.
        if (sInstance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The thread's scope state is restored in the outer finally and the singleton scope is
          // exited in the inner one, so both are undone even if construction throws.
          byte savedScope = scopeSet.save();
          try {
            SingletonScope singletonScope = (SingletonScope) injector.getInstance(SingletonScope.class);
            InjectorThreadStack stack = singletonScope.enterScope();
            try {
              // Dependencies are resolved from the application injector rather than the one passed
              // in.
              sInstance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.restoreState(savedScope);
          }
        }
      }
    }
    return sInstance;
  }

  public static Lazy<DelegatingPerformanceLogger> getLazy(InjectorLike injector) {
    // The provider defers to getInstance when resolved, so the lazy handle and direct calls share
    // one instance.
    return new Provider_DelegatingPerformanceLogger__com_facebook_performancelogger_DelegatingPerformanceLogger__INJECTED_BY_TemplateInjector(injector);
  }
}
