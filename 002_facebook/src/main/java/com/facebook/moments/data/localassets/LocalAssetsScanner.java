/*
 * Scans local media and turns each photo into a local asset carrying face-recognition data and a
 * suggestible flag, which it passes to LocalAssetsUpdater. requestScan and a failed sync both hand
 * the single Worker to the executor. Each run reloads the photo list, sends a full replacement
 * asset list, and then queues photos that are not yet processed for face detection. Face-service
 * callbacks queue per-photo updates and mark photos processed. When the processed count reaches
 * the photo count, pending updates are flushed and the listener is told the scan finished.
 * Progress and lookup methods read Worker state that is synchronized or held in concurrent
 * collections.
 */
package com.facebook.moments.data.localassets;

import com.facebook.common.executors.ScheduledExecutorService_SingleThreadedExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.SingleThreadedExecutorService;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.common.util.StringUtil;
import com.facebook.debug.tracer.Tracer;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.moments.common.SentinelExecutor;
import com.facebook.moments.data.SimpleSyncDataManagerListener;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.data.facerec.FaceRecMetaData;
import com.facebook.moments.data.facerec.FaceRecService;
import com.facebook.moments.data.facerec.FaceRecService$DetectionListener;
import com.facebook.moments.data.facerec.FaceRecStore;
import com.facebook.moments.media.DirectoryConfig;
import com.facebook.moments.media.SyncLocalMediaLoader;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.SyncXPlatModelFactories;
import com.facebook.moments.model.xplat.generated.SyncXPlatAugmentedLocalPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatLocalAsset;
import com.facebook.moments.model.xplat.generated.SyncXPlatLocalAssetExifInfo;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatRawFaceRecResult;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Scans the device for local assets and reports them to {@link SyncDataManager}.
 */
@Singleton
@ThreadSafe
public class LocalAssetsScanner {
  static final String TAG = LocalAssetsScanner.class.getSimpleName();

  final SyncLocalMediaLoader localMediaLoader;
  /**
   * Receives the full asset list through the updater, and its sync-failure callback registered
   * below starts a rescan.
   */
  final SyncDataManager dataManager;
  final LocalAssetsUpdater assetsUpdater;
  final FaceRecStore faceRecStore;
  final FaceRecService faceRecService;

  /**
   * Set through setListener and may stay null, so checkComplete checks it before calling back.
   */
  @Nullable
  LocalAssetsScanner.Listener listener;

  private final SentinelExecutor executor;
  private final Worker worker;
  final MonotonicClock clock;
  final DirectoryConfig directoryConfig;

  @Inject
  public LocalAssetsScanner(SyncLocalMediaLoader localMediaLoader,
                            SyncDataManager dataManager,
                            LocalAssetsUpdater assetsUpdater,
                            FaceRecStore faceRecStore,
                            FaceRecService faceRecService,
                            @SingleThreadedExecutorService ExecutorService executor,
                            MonotonicClock clock,
                            DirectoryConfig directoryConfig) {
    this.localMediaLoader = localMediaLoader;
    this.dataManager = dataManager;
    this.assetsUpdater = assetsUpdater;
    this.faceRecStore = faceRecStore;
    this.faceRecService = faceRecService;
    this.executor = new SentinelExecutor(executor);
    this.clock = clock;
    this.directoryConfig = directoryConfig;
    this.worker = new Worker();

    // A failed sync schedules the same worker again, so the next sync attempt sees a freshly
    // rebuilt asset list.
    dataManager.addListener(new SimpleSyncDataManagerListener() {
      @Override
      public void onSyncFailed() {
        scheduleWorker();
      }
    });
  }

  public final void requestScan() {
    scheduleWorker();
  }

  public final double getProgress() {
    return worker.getProgress();
  }

  public final boolean isPhotoScanned(SyncXPlatPhoto photo) {
    return worker.isPhotoScanned(photo);
  }

  public final String getBucketName(SyncXPlatPhoto photo) {
    return worker.getBucketName(photo);
  }

  /**
   * The executor runs this one instance on every scan request. Photo state that run() replaces and
   * the callbacks read is guarded by the instance lock.
   */
  private class Worker implements Runnable {
    /**
     * Keys of assets that already have raw face-recognition results. Its size divided by
     * photoCount gives getProgress.
     */
    @GuardedBy("this")
    private final Set<String> detectedAssetIds;
    /**
     * IDs for all media loaded from local device.
     * Updated when local media is refreshed.
     */
    private Set<String> scannedAssetIds;
    /**
     * Map of (asset id, bucket name) for all assets.
     * Updated when local assets are refreshed.
     */
    private ConcurrentHashMap<String, String> bucketNames;

    @GuardedBy("this")
    private ImmutableList<SyncXPlatPhoto> photos;

    @GuardedBy("this")
    private int photoCount;

    /**
     * The face service calls back once per photo. onFaceDetected only queues an update, so
     * progress stays the same. onFaceRecognized also marks the photo processed and may finish the
     * scan. A failed detection does nothing, so that photo never counts toward completion.
     */
    private FaceRecService$DetectionListener detectionListener =
        new FaceRecService$DetectionListener() {
          @Override
          public void onFaceDetected(SyncXPlatPhoto photo) {
            ImmutableList<SyncXPlatLocalAsset> assets = ImmutableList.of(addExifInfo(buildLocalAsset(
                photo)));
            assetsUpdater.queueAssets(assets);
          }

          @Override
          public void onFaceRecognized(SyncXPlatPhoto photo) {
            ImmutableList<SyncXPlatLocalAsset> assets = ImmutableList.of(addExifInfo(buildLocalAsset(
                photo)));
            assetsUpdater.queueAssets(assets);
            markProcessed(assets);
            checkComplete();
          }

          @Override
          public void onDetectionFailed(SyncXPlatPhoto photo, Throwable cause) {

          }
        };

    Worker() {
      detectedAssetIds = Sets.newHashSet();
      scannedAssetIds = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
      bucketNames = new ConcurrentHashMap<>();
    }

    @Override
    public void run() {
      // Without a ready native store the run ends quietly. A later request or sync failure
      // schedules it again.
      if (!dataManager.isNativeStoreReady()) {
        // Native store not ready yet.
        return;
      }

      Tracer.begin("LocalAssetsScanner.Worker.run");
      // The three steps must run in this order: face data is built from the photos that
      // refreshPhotos just loaded, and detection only picks photos that loadFaceRecInfo did not
      // mark processed.
      try {
        refreshPhotos();
        loadFaceRecInfo();
        detectUnscannedFaces();
      } finally {
        Tracer.end();
        Tracer.flush(TAG);
      }
    }

    /**
     * Null photos and photos with an empty asset identifier count as not scanned. The check uses
     * getAssetIdentifier, while the set is filled using getLocalAssetKey.
     */
    public final boolean isPhotoScanned(@Nullable SyncXPlatPhoto photo) {
      return photo != null && !StringUtil.isEmpty(photo.getAssetIdentifier()) &&
          scannedAssetIds.contains(photo.getAssetIdentifier());
    }

    public final String getBucketName(@Nullable SyncXPlatPhoto photo) {
      String assetId = photo != null ? getLocalAssetKey(photo) : null;
      // Returns "" for a null photo or an empty key. A key missing from the map gives null.
      return photo != null && !StringUtil.isEmpty(assetId) ? bucketNames.get(assetId) : "";
    }

    private void refreshPhotos() {
      ImmutableList<SyncXPlatAugmentedLocalPhoto> augmentedPhotos = ImmutableList.copyOf(
          localMediaLoader.loadSynchronously());
      ImmutableList.Builder<SyncXPlatPhoto> photos = ImmutableList.builder();

      // Both collections are cleared before they are refilled, so assets no longer on the device
      // drop out. They are concurrent, so readers on other threads may see a partly filled set
      // during a refresh.
      scannedAssetIds.clear();
      bucketNames.clear();
      for (SyncXPlatAugmentedLocalPhoto augmentedPhoto : augmentedPhotos) {
        SyncXPlatPhoto photo = augmentedPhoto.getPhoto();
        photos.add(photo);
        String id = getLocalAssetKey(photo);
        // Photos with no key are still kept in the photo list, but they get no scanned entry and
        // no bucket name.
        if (!StringUtil.isEmpty(id)) {
          scannedAssetIds.add(id);
          bucketNames.put(id, augmentedPhoto.getBucketDisplayName());
        }
      }
      ImmutableList<SyncXPlatPhoto> refreshedPhotos = photos.build();

      setPhotos(refreshedPhotos);
    }

    private void loadFaceRecInfo() {
      Tracer.begin("LocalAssetsScanner.loadAndFillInFaceRecInfo");
      // The caches are loaded before the assets are built, so the getMetaData lookups in
      // buildLocalAsset come after this load.
      faceRecStore.loadCaches();
      ImmutableList<SyncXPlatLocalAsset> localAssets = addExifInfoToAll(
          toLocalAssets(getPhotos()));
      Tracer.end();
      Tracer.flush(TAG);
      // The replacement drops any queued per-photo updates first. The processed set is then
      // rebuilt from just this list, so assets from an earlier scan stop counting.
      assetsUpdater.replaceAssets(localAssets);
      clearProcessed();
      markProcessed(localAssets);
      synchronized (this) {
        // For example, 120 assets here and 30 of them with raw results give a progress of 0.25.
        photoCount = localAssets.size();
      }
    }

    private void detectUnscannedFaces() {
      List<SyncXPlatPhoto> photos = Lists.newArrayList();
      for (SyncXPlatPhoto photo : getPhotos()) {
        if (!isProcessed(photo)) {
          photos.add(photo);
        }
      }
      // Photos go to the face service only when some are unprocessed. The listener is added on
      // each run that enqueues photos.
      if (!photos.isEmpty()) {
        faceRecService.addDetectionListener(detectionListener);
        faceRecService.enqueuePhotos(ImmutableList.copyOf(photos));
      }
    }

    public final synchronized double getProgress() {
      // An empty photo list reports 1.0 (done), which avoids dividing by zero.
      return photoCount == 0 ? 1.0 : detectedAssetIds.size() / (double) photoCount;
    }

    private synchronized ImmutableList<SyncXPlatPhoto> getPhotos() {
      return photos;
    }

    private synchronized void setPhotos(ImmutableList<SyncXPlatPhoto> photos) {
      this.photos = photos;
    }

    private synchronized boolean isProcessed(SyncXPlatPhoto photo) {
      return detectedAssetIds.contains(photo.getLocalAssetIdentifier());
    }


    private synchronized void clearProcessed() {
      detectedAssetIds.clear();
    }

    /**
     * An asset counts as processed only when its raw face-recognition list is non-null. An empty
     * list still counts.
     */
    private synchronized void markProcessed(ImmutableList<SyncXPlatLocalAsset> localAssets) {
      for (SyncXPlatLocalAsset localAsset : localAssets) {
        if (localAsset.getRawFaceRecResults() != null) {
          detectedAssetIds.add(localAsset.getAssetIdentifier());
        }
      }
    }

    final synchronized void checkComplete() {
      // photoCount > 0 stops an empty scan from completing here. The flush runs before the
      // listener is called, so the data manager already has the pending updates when
      // onScanCompleted fires.
      if (photoCount > 0 && detectedAssetIds.size() == photoCount) {
        assetsUpdater.flushPending();
        if (listener != null) {
          listener.onScanCompleted();
        }
      }
    }

    private ImmutableList<SyncXPlatLocalAsset> toLocalAssets(ImmutableList<SyncXPlatPhoto>
                                                                 queuedPhotos) {
      ImmutableList.Builder<SyncXPlatLocalAsset> localAssets = ImmutableList.builder();
      for (SyncXPlatPhoto photo : queuedPhotos) {
        localAssets.add(buildLocalAsset(photo));
      }
      return localAssets.build();
    }

    /**
     * With no stored metadata, the asset is returned as the factory built it. With metadata,
     * faceboxes default to an empty list, and each suggested ID becomes one raw result with the
     * prefix added. The raw-result list is always set, possibly empty, so markProcessed will count
     * the asset.
     */
    private SyncXPlatLocalAsset buildLocalAsset(SyncXPlatPhoto photo) {
      SyncXPlatLocalAsset localAsset = SyncXPlatModelFactories.toLocalAsset(photo);
      FaceRecMetaData faceRecResult = faceRecStore.getMetaData(photo);
      if (faceRecResult != null) {
        SyncXPlatLocalAsset.Builder builder = SyncXPlatLocalAsset.newBuilder(localAsset);
        builder.setFaceboxes(faceRecResult.getFaceboxes() == null ?
            ImmutableList.of() : faceRecResult.getFaceboxes());
        ImmutableList.Builder<SyncXPlatRawFaceRecResult> rawFaceRecResults =
            ImmutableList.builder();
        ImmutableList<String> suggestedIds = faceRecResult.getIds();
        if (suggestedIds != null) {
          for (String suggestedId : suggestedIds) {
            rawFaceRecResults.add(SyncXPlatRawFaceRecResult.newBuilder()
                .setUserUUID(SyncModelUtils.addFbPrefix(suggestedId))
                .build());
          }
        }
        builder.setRawFaceRecResults(rawFaceRecResults.build());
        localAsset = builder.build();
      }
      return localAsset;
    }

    private ImmutableList<SyncXPlatLocalAsset> addExifInfoToAll(
        ImmutableList<SyncXPlatLocalAsset> localAssets) {
      ImmutableList.Builder<SyncXPlatLocalAsset> builder = ImmutableList.builder();
      for (SyncXPlatLocalAsset localAsset : localAssets) {
        builder.add(addExifInfo(localAsset));
      }
      return builder.build();
    }

    /**
     * The bucket lookup uses the asset identifier, while bucketNames was filled using
     * getLocalAssetKey. Every asset is marked eligible for the photo picker, and isSuggestible
     * depends only on whether its bucket is included by the directory config.
     */
    private SyncXPlatLocalAsset addExifInfo(SyncXPlatLocalAsset localAsset) {
      String assetIdentifier = localAsset.getAssetIdentifier();
      String bucketName = bucketNames.get(assetIdentifier);

      boolean isSuggestible = directoryConfig.isDirectoryIncluded(bucketName);

      SyncXPlatLocalAssetExifInfo exifInfo = SyncXPlatLocalAssetExifInfo.newBuilder()
          .setOriginalAssetIdentifier(assetIdentifier)
          .setIsPhotoPickerEligible(true)
          .setIsSuggestible(isSuggestible)
          .build();
      return SyncXPlatLocalAsset.newBuilder(localAsset).setExifInfo(exifInfo).build();
    }
  }

  void scheduleWorker() {
    executor.execute(worker);
  }

  public static void pause() {
    // Scanning is not paused; intentionally a no-op.
  }

  /**
   * Prefers the local asset identifier and falls back to the asset identifier when the local one
   * is empty.
   */
  static String getLocalAssetKey(SyncXPlatPhoto photo) {
    return !StringUtil.isEmpty(photo.getLocalAssetIdentifier()) ?
        photo.getLocalAssetIdentifier() :
        photo.getAssetIdentifier();
  }

  public interface Listener {
    void onScanCompleted();
  }

  public final void setListener(LocalAssetsScanner.Listener listener) {
    this.listener = listener;
  }

  /**
   * Volatile so the double-checked null test in getInstance sees a fully built instance.
   */
  private static volatile LocalAssetsScanner instance;

  public static LocalAssetsScanner getInstance(@Nullable InjectorLike injector) {
    // A null injector before the first creation returns null. Creation runs inside the singleton
    // scope with the application injector, and the saved scope state is restored even if
    // construction throws.
    if (instance == null) {
      synchronized (LocalAssetsScanner.class) {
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

  private static LocalAssetsScanner createInstance(InjectorLike injector) {
    return new LocalAssetsScanner(
        SyncLocalMediaLoader.getInstance(injector),
        SyncDataManager.getInstance(injector),
        LocalAssetsUpdater.getInstance(injector),
        FaceRecStore.getInstance(injector),
        FaceRecService.getInstance(injector),
        ScheduledExecutorService_SingleThreadedExecutorServiceMethodAutoProvider.getInstance(injector),
        RealtimeSinceBootClockMethodAutoProvider.getInstance(injector),
        DirectoryConfig.getInstance(injector));
  }
}
