/*
 * Holds per-asset updates in a map and hands them to the data manager in batches. Full
 * replacements go straight through instead. queueAssets adds entries and asks the rate-limit
 * executor to run uploadPending, and flushPending runs it right away. replaceAssets drops anything
 * pending before it sends the full list. The pending map is only touched under the instance lock.
 */
package com.facebook.moments.data.localassets;

import com.facebook.common.executors.ScheduledExecutorService_SingleThreadedExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.SingleThreadedExecutorService;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.moments.common.RateLimitExecutor;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.model.xplat.generated.SyncXPlatLocalAsset;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/*
 * LocalAssetsUpdater batches local asset data and passes it to {@link SyncDataManager}
 * at a limited rate.
 */
@Singleton
@ThreadSafe
public class LocalAssetsUpdater {
  private static final String TAG = LocalAssetsUpdater.class.getSimpleName();

  private final SyncDataManager dataManager;
  private final RateLimitExecutor rateLimitExecutor;
  @GuardedBy("this")
  private final Map<String, SyncXPlatLocalAsset> pendingAssets = Maps.newHashMap();

  @Inject
  public LocalAssetsUpdater(SyncDataManager dataManager,
      @SingleThreadedExecutorService ScheduledExecutorService executorService,
      Clock clock) {
    this.dataManager = dataManager;
    // The rate-limit executor's task is uploadPending, so rate-limited and forced flushes send the
    // same batch.
    this.rateLimitExecutor = new RateLimitExecutor(executorService, 0.2, 10, clock, new Runnable() {
      @Override
      public void run() {
        uploadPending();
      }
    });
  }

  public final void replaceAssets(List<SyncXPlatLocalAsset> assets) {
    // Pending updates are cleared first so that updates queued before the full list cannot be sent
    // after it.
    clearPending();
    dataManager.setLocalAssets(assets);
  }

  public final void queueAssets(List<SyncXPlatLocalAsset> assets) {
    addPending(assets);
    // The upload may be left to the rate limiter. Entries stay in the map until some later upload
    // sends them.
    rateLimitExecutor.runIfPermitted();
  }

  public final void flushPending() {
    uploadPending();
  }

  private synchronized void clearPending() {
    pendingAssets.clear();
  }

  private synchronized void addPending(List<SyncXPlatLocalAsset> assets) {
    for (SyncXPlatLocalAsset asset : assets) {
      pendingAssets.put(asset.getAssetIdentifier(), asset);
    }
  }

  /**
   * Uploads pending local asset data.
   */
  final synchronized void uploadPending() {
    // An empty map makes no data-manager call. Handing over and clearing happen under the lock, so
    // nothing added in between is lost.
    if (pendingAssets.isEmpty()) {
      return;
    }
    dataManager.updateLocalAssets(pendingAssets);
    clearPending();
  }

  private static volatile LocalAssetsUpdater instance;

  /**
   * Lazy double-checked creation under the class lock. With a null injector before first creation
   * it returns null.
   */
  public static LocalAssetsUpdater getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (LocalAssetsUpdater.class) {
        if (instance == null && injector != null) {
          ScopeSet scopes = ScopeSet.get();
          byte oldScopeSets = scopes.save();
          try {
            SingletonScope instanceScope = injector.getInstance(SingletonScope.class);
            InjectorThreadStack stack = instanceScope.enterScope();
            try {
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopes.restoreState(oldScopeSets);
          }
        }
      }
    }
    return instance;
  }

  private static LocalAssetsUpdater createInstance(InjectorLike injector) {
    return new LocalAssetsUpdater(
        SyncDataManager.getInstance(injector),
        ScheduledExecutorService_SingleThreadedExecutorServiceMethodAutoProvider.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector));
  }
}
