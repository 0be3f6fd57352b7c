/*
 * Connects a native store to Java services. It loads the native library and initializes the store
 * once, sends HTTP requests through MomentsHttpApi and passes each response back through a native
 * method, forwards analytics events, and delivers init, data and badge notifications to registered
 * listeners on an executor. The init state goes from UNINITIALIZED to INITIALIZING in ensureInit,
 * then to INITIALIZED in a task that onInitialized queues. The init state and the listener list
 * are read and changed under the object's monitor. A single shared instance is built lazily by
 * getInstance inside a singleton injection scope.
 */
package com.facebook.moments.data.xplat;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.util.StringUtil;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.moments.api.MomentsHttpApi;
import com.facebook.moments.api.MomentsHttpApi$ResponseCallback;
import com.facebook.moments.data.xplat.generated.NativeStore;
import com.facebook.moments.logging.MomentsLoggingUtil;
import com.facebook.moments.model.xplat.SyncXPlatHTTPRequestType;
import com.facebook.moments.model.xplat.generated.SyncXPlatLocalAsset;
import com.facebook.moments.model.xplat.generated.SyncXPlatNetworkState;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * A bridge between native code and Java code of the Native Store.
 */
@Singleton
public class NativeStoreBridge {
  /**
   * Holds the one instance built by getInstance; volatile so the unlocked first check there sees a
   * fully built object.
   */
  private static volatile NativeStoreBridge _UL_INSTANCE = null;

  /**
   * In the shown code the state only moves forward: UNINITIALIZED to INITIALIZING in ensureInit,
   * then INITIALIZED when the task queued by onInitialized runs.
   */
  public enum InitState {
    UNINITIALIZED,
    INITIALIZING,
    INITIALIZED,
  }

  /**
   * Callbacks run on the executor while the bridge's monitor is held, so other threads calling
   * synchronized bridge methods wait until every listener returns.
   */
  public interface Listener {

    void onInitialized();

    void onDataChanged();

    void onBadgeChanged();
  }

  static final String TAG = NativeStoreBridge.class.getSimpleName();

  private final AnalyticsLogger mAnalyticsLogger;
  private final NativeStore mNativeStore;
  private final ExecutorService mExecutorService;
  private final MomentsHttpApi mMomentsHttpApi;
  private final MomentsHttpApi$ResponseCallback mHttpResponseCallback;
  private final Runnable mDataChangeHandler;
  private final Runnable mBadgeChangeHandler;

  @GuardedBy("this")
  private InitState mInitState = InitState.UNINITIALIZED;
  /**
   * Copy-on-write lets the handlers iterate while the list changes, though add, remove and every
   * iteration shown also run under the monitor.
   */
  @GuardedBy("this")
  final CopyOnWriteArrayList<Listener> mListeners = new CopyOnWriteArrayList<Listener>();

  @Inject
  public NativeStoreBridge(final MomentsHttpApi momentsHttpApi,
                           final @DefaultExecutorService ExecutorService executorService,
                           final AnalyticsLogger analyticsLogger,
                           final NativeStore nativeStore) {
    mMomentsHttpApi = momentsHttpApi;
    mExecutorService = executorService;
    mAnalyticsLogger = analyticsLogger;
    mNativeStore = nativeStore;

    // Turns the HTTP API's isError flag into the success flag the native side takes, so an error
    // response arrives there as success false.
    mHttpResponseCallback = new MomentsHttpApi$ResponseCallback() {
      @Override
      public void onResponse(
          final String requestId,
          final boolean isError,
          final String error,
          final String response) {
        receiveHTTPResponse(requestId, !isError, response, error);
      }
    };

    // Built once and reused by every notifyDataChange, which only queues it; the listener loop
    // runs later on an executor thread.
    mDataChangeHandler = new Runnable() {
      @Override
      public void run() {
        synchronized (NativeStoreBridge.this) {
          for (Listener listener : mListeners) {
            listener.onDataChanged();
          }
        }
      }
    };

    mBadgeChangeHandler = new Runnable() {
      @Override
      public void run() {
        synchronized (NativeStoreBridge.this) {
          for (Listener listener : mListeners) {
            listener.onBadgeChanged();
          }
        }
      }
    };
  }

  public static Provider<NativeStoreBridge> getProvider(final InjectorLike injector) {
    return new NativeStoreBridgeProvider(injector, false);
  }

  public static Provider<NativeStoreBridge> getContextAwareProvider(final InjectorLike injector) {
    return new NativeStoreBridgeProvider(injector, true);
  }

  /**
   * Double-checked locking builds the instance at most once; if none exists yet and the injector
   * is null, it returns null without building. The scope set is saved and restored around entering
   * the singleton scope, and dependencies come from the application injector rather than the one
   * passed in.
   */
  public static NativeStoreBridge getInstance(final @Nullable InjectorLike injector) {
    if (_UL_INSTANCE == null) {
      synchronized (NativeStoreBridge.class) {
        if (_UL_INSTANCE == null) {
          if (injector != null) {
            final ScopeSet scopeSet = ScopeSet.get();
            final byte previousScopes = scopeSet.save();
            try {
              final SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
              final InjectorThreadStack stack = singletonScope.enterScope();
              try {
                _UL_INSTANCE = createInstance(injector.getApplicationInjector());
              } finally {
                SingletonScope.exitScope(stack);
              }
            } finally {
              scopeSet.restoreState(previousScopes);
            }
          }
        }
      }
    }
    return _UL_INSTANCE;
  }

  private static NativeStoreBridge createInstance(final InjectorLike injector) {
    return new NativeStoreBridge(MomentsHttpApi.getInstance(injector),
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
        AnalyticsLoggerMethodAutoProvider.getInstance(injector),
        NativeStore.getInstance(injector));
  }

  /**
   * Returns the same context-aware provider as getContextAwareProvider, typed as a Lazy.
   */
  public static Lazy<NativeStoreBridge> getLazy(final InjectorLike injector) {
    return new NativeStoreBridgeProvider(injector, true);
  }

  public synchronized InitState getInitState() {
    return mInitState;
  }

  final synchronized void setInitState(final InitState newState) {
    mInitState = newState;
  }

  public synchronized void addListener(final Listener listener) {
    mListeners.add(listener);
  }

  public synchronized void removeListener(final Listener listener) {
    mListeners.remove(listener);
  }

  /**
   * Initialize the native store
   */
  public synchronized void ensureInit(final String appName,
                                      final String cuid,
                                      final String sessionId,
                                      final String readerPath,
                                      final String writerPath,
                                      final HashMap<String, SyncXPlatLocalAsset> localAssets,
                                      final HashSet<String> deletedLocalAssetIds,
                                      final double installTimestamp) {
    // Only the first call does any work; later calls, including those made while INITIALIZING,
    // return at once. This method holds the monitor throughout, so an onInitialized task queued
    // during initialize cannot set INITIALIZED until ensureInit returns, and maybeInitNetworkState
    // still sees INITIALIZING.
    if (getInitState() == InitState.UNINITIALIZED) {
      setInitState(InitState.INITIALIZING);
      // The library must be loaded before the native initialize method on the next line can be
      // called.
      Prerequisites.loadNativeLibraries();
      initialize(appName, cuid, sessionId, readerPath, writerPath, localAssets, deletedLocalAssetIds,
          installTimestamp);
      maybeInitNetworkState();
    }
  }

  /**
   * Only the state check takes the monitor here; when called from ensureInit the caller still
   * holds it during the native call, but a direct call runs onNetworkStateChange unlocked.
   */
  public void maybeInitNetworkState() {
    synchronized (this) {
      // Only need to do this while initializing
      if (getInitState() != InitState.INITIALIZING) {
        return;
      }
    }

    // Report an initial network state of unknown quality
    mNativeStore.onNetworkStateChange(SyncXPlatNetworkState.newBuilder()
        .setIsQualityKnown(false)
        .setQualityScore(0L)
        .build());
  }

  /**
   * Returns at once: the state change and listener callbacks run later on the executor, so
   * getInitState can still report INITIALIZING right after this call.
   */
  public void onInitialized() {
    mExecutorService.execute(new Runnable() {
      @Override
      public void run() {
        synchronized (NativeStoreBridge.this) {
          setInitState(InitState.INITIALIZED);
          for (Listener listener : mListeners) {
            listener.onInitialized();
          }
        }
      }
    });
  }

  private native void initialize(String appName,
                                 String cuid,
                                 String sessionId,
                                 String readerPath,
                                 String writerPath,
                                 HashMap<String, SyncXPlatLocalAsset> localAssets,
                                 HashSet<String> deletedLocalAssetIds,
                                 double installTimestamp);

  public native void onReceiveHTTPResponse(final String requestId,
                                           final boolean success,
                                           final String response,
                                           final String errorMessage);

  /**
   * The reply comes back asynchronously through mHttpResponseCallback, which passes it to
   * receiveHTTPResponse with the same requestId. For example, a null body is sent as GET, and a
   * body of {} is sent as POST.
   */
  public void sendHTTPRequest(
      final SyncXPlatHTTPRequestType type,
      final String url,
      final String jsonProtocolRequestBody,
      final String objectCreationId,
      final HashMap<String, String> persistKeyValuePairs,
      final String requestId) {
    // The store's requests with a body go as POST, the others as GET.
    mMomentsHttpApi.sendRequest(type, requestId, url,
        Strings.isNullOrEmpty(jsonProtocolRequestBody) ? "GET" : "POST", persistKeyValuePairs,
        jsonProtocolRequestBody, mHttpResponseCallback);
  }

  /**
   * A null body or error becomes an empty string before the native call. For example, a failed
   * request with no body arrives as success false, response "" and the error text.
   */
  public void receiveHTTPResponse(
      final String requestId,
      final boolean success,
      @Nullable final String jsonProtocolResponseBody,
      @Nullable final String error) {
    String responseBody = Strings.nullToEmpty(jsonProtocolResponseBody);
    String errorMessage = Strings.nullToEmpty(error);
    onReceiveHTTPResponse(requestId, success, responseBody, errorMessage);
  }

  /**
   * Each call queues one run of the shared handler, so two quick calls give every listener two
   * onDataChanged callbacks.
   */
  public void notifyDataChange() {
    mExecutorService.execute(mDataChangeHandler);
  }

  public void notifyBadgeChange() {
    mExecutorService.execute(mBadgeChangeHandler);
  }

  public void logEvent(
      final String identifier,
      final String attachment,
      final HashMap<String, String> metadata,
      final HashMap<String, Boolean> p0BitmapMetadata,
      final HashMap<String, Long> p1BitmapMetadata,
      final HashMap<String, Double> p2BitmapMetadata,
      final HashMap<String, ArrayList<String>> p3BitmapMetadata
  ) {
    // A null or empty identifier is logged as an error and the event is dropped, not sent to the
    // analytics logger.
    if (StringUtil.isEmpty(identifier)) {
      BLog.error(TAG, "Null Analytics Event Name");
      return;
    }
    // The sixth argument is always null, and the four typed maps fill the other bitmap slots in
    // the order given.
    MomentsLoggingUtil.logEvent(mAnalyticsLogger, identifier, attachment, metadata,
        p0BitmapMetadata, null, p1BitmapMetadata, p2BitmapMetadata, p3BitmapMetadata);
  }

}
