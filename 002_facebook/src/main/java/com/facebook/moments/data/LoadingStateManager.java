package com.facebook.moments.data;

import com.facebook.common.executors.BackgroundExecutorService;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningExecutorService_BackgroundExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.moments.common.SentinelExecutor;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Manages the loading state of the moments model.
 */
/*
 * This class does the following:
 *
 * 1. Maintains the loading state (loading/done loading)
 * 2. Listens to {@link CachedDataStore}'s updates, and schedules a
 * {@link Runnable} (stateCheckTask) to run on {@link #serialExecutor} to check updates
 * 3. In {@link #stateCheckTask}, if the loading state gets updated, a {@link Runnable} is scheduled
 * to run on the UI thread to notify all the listeners
 */
@Singleton
public class LoadingStateManager {
  /**
   * Listener for loading state changes
   */
  public interface LoadingStateManagerListener {
    public void onLoadingStateChanged();
  }

  private final CachedDataStore cachedDataStore;
  /**
   * the serial executor to synchronize the sync info
   */
  private final SentinelExecutor serialExecutor;
  private final ExecutorService uiExecutor;
  /**
   * the task will be executed on serialExecutor first to check if the loading state is updated
   * and then if the loading state is updated, a Runnable (notifyListenersTask) will be posted to
   * uiExecutor, to notify all the listeners
   */
  private final Runnable stateCheckTask;

  final SyncDataManager syncDataManager;
  /**
   * Copy-on-write so listeners can be added or removed while the UI thread iterates them.
   */
  final CopyOnWriteArrayList<LoadingStateManagerListener> listeners;

  /**
   * Read and written only in synchronized methods, because checks run on the serial executor while
   * isLoading may be called from any thread.
   */
  @GuardedBy("this")
  private boolean loading;
  @GuardedBy("this")
  private int threshold;

  private static LoadingStateManager createInstance(InjectorLike injector) {
    return new LoadingStateManager(
        SyncDataManager.getInstance(injector),
        CachedDataStore.getInstance(injector),
        ListeningExecutorService_BackgroundExecutorServiceMethodAutoProvider.getInstance(injector),
        ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  /**
   * Volatile so the unsynchronized first check sees a fully constructed instance.
   */
  private static volatile LoadingStateManager instance;

  public static LoadingStateManager getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (LoadingStateManager.class) {
        // A null injector with no instance yet returns null instead of creating one.
        if (instance == null && injector != null) {
          ScopeSet scopes = ScopeSet.get();
          // The previous scope mode is saved so the finally block restores it even if creation
          // throws.
          byte prevScopeSetMode = scopes.save();
          InjectorThreadStack stack;
          try {
            stack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              // Create the instance from the application injector.
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopes.restoreState(prevScopeSetMode);
          }
        }
      }
    }

    return instance;
  }

  @Inject
  public LoadingStateManager(
      SyncDataManager syncDataManager,
      CachedDataStore cachedDataStore,
      @BackgroundExecutorService ExecutorService backgroundExecutor,
      @ForUiThread ExecutorService uiExecutor) {
    this.syncDataManager = syncDataManager;
    this.cachedDataStore = cachedDataStore;
    cachedDataStore.addListener(new CachedDataStoreListener() {
      @Override
      public void onUpdate(CachedDataStoreListener.UpdateType updateType, int updateValue) {
        // Only the end of a cached-data update triggers a check; other update types are ignored.
        if (updateType == CachedDataStoreListener.UpdateType.FINISH_CACHED_DATA_UPDATE) {
          scheduleStateCheck();
        }
      }
    });
    // Wrapping the background executor serializes state checks, so the read of the finished
    // sequence and the state update are not raced by another check.
    this.serialExecutor = new SentinelExecutor(backgroundExecutor);
    this.uiExecutor = uiExecutor;
    this.stateCheckTask = new Runnable() {
      @Override
      public void run() {
        int finishedSeq = LoadingStateManager.this.syncDataManager.finishedSynchronizeSeq();
        // Listeners are posted to the UI thread only when the state actually flipped, not on every
        // cache update.
        if (updateLoadingState(finishedSeq)) {
          notifyListeners();
        }
      }
    };
    this.listeners = new CopyOnWriteArrayList<LoadingStateManagerListener>();
    // Starts as loading, so listeners see a change only once a check finds the threshold reached.
    this.loading = true;
  }

  /**
   * Updates the loading threshold from the sync data manager.
   */
  public final void refreshLoadingState() {
    // The threshold becomes the value synchronize() returns; no check is scheduled here, so the
    // state changes only on the next finished cache update.
    setThreshold(this.syncDataManager.synchronize());
  }

  /**
   * Registers a listener for loading state changes.
   */
  public final void addListener(LoadingStateManagerListener listener) {
    this.listeners.add(listener);
  }

  /**
   * Unregisters a listener.
   */
  public final void removeListener(LoadingStateManagerListener listener) {
    this.listeners.remove(listener);
  }

  /**
   * Returns whether the moments are still loading.
   */
  public final synchronized boolean isLoading() {
    return this.loading;
  }

  /**
   * Returns whether the loading state has been updated this time
   */
  private synchronized boolean updateLoadingState(int finishedSyncSeq) {
    // Loading holds while the last finished sync sequence is below the threshold, e.g. threshold 5
    // and finished 4 gives loading; finished 5 gives done.
    boolean loading = finishedSyncSeq < this.threshold;
    // Only a flip counts as an update, so repeated checks with the same result notify no one.
    boolean updated = (this.loading != loading);
    this.loading = loading;
    return updated;
  }

  /**
   * Updates the threshold. The loading state is updated based on the threshold.
   */
  private synchronized void setThreshold(int threshold) {
    // Setting the threshold alone never notifies listeners; the next state check applies it.
    this.threshold = threshold;
  }

  /**
   * Posts the Runnable to check the loading state to serial executor.
   */
  /* package */ final void scheduleStateCheck() {
    this.serialExecutor.execute(this.stateCheckTask);
  }

  /**
   * Posts the Runnable to notify listeners to UI executor.
   */
  /* package */ final void notifyListeners() {
    this.uiExecutor.execute(new Runnable() {
      @Override
      public void run() {
        // Iterates a snapshot; a listener removed after this task was posted may still be called
        // once.
        for (LoadingStateManagerListener listener : LoadingStateManager.this.listeners) {
          listener.onLoadingStateChanged();
        }
      }
    });
  }
}
