package com.facebook.moments.data.facerec;

import android.net.Uri;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.DefaultSerialListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.SerialListeningExecutorService;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.moments.data.kvcache.KVCache;
import com.facebook.moments.data.kvcache.KVCacheDbStorage;
import com.facebook.moments.data.kvcache.KVCacheDbStorageImpl;
import com.facebook.moments.data.kvcache.KVCacheNetworkLoader;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.google.common.base.Functions;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Encapsulates local management of Facial Detection and Recognition data.
 */
@Singleton
@ThreadSafe
public class FaceRecStore {
  private static final String TAG = FaceRecStore.class.getSimpleName();

  private final KVCacheDbStorage dbStorage;
  private static volatile FaceRecStore instance;
  final FaceRecHelper faceRecHelper;
  private final ExecutorService executor;
  private final AndroidThreadUtil threadUtil;
  private final KVCacheNetworkLoader<String, FaceRecMetaData> faceRecLoader;
  private final KVCache<String, FaceRecMetaData> faceRecCache;
  final KVCache<String, ImmutableList<FaceBox>> faceDetectCache;
  private final KVCacheNetworkLoader<String, ImmutableList<FaceBox>> faceDetectLoader;

  /**
   * Set only after both caches load, so a failed load leaves it false.
   */
  @GuardedBy("this")
  private boolean initialized;

  public static FaceRecStore getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (FaceRecStore.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte previousState = scopeSet.save();
          try {
            InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.restoreState(previousState);
          }
        }
      }
    }
    return instance;
  }

  private static FaceRecStore createInstance(InjectorLike injector) {
    return new FaceRecStore(
        KVCacheDbStorageImpl.getInstance(injector),
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
        DefaultSerialListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector),
        FaceRecHelper.getInstance(injector),
        DefaultAndroidThreadUtil.getInstance(injector));
  }

  @Inject
  public FaceRecStore(
      KVCacheDbStorage dbStorage,
      @DefaultExecutorService ExecutorService executor,
      @DefaultExecutorService SerialListeningExecutorService expirationExecutor,
      Clock clock,
      FaceRecHelper faceRecHelper,
      AndroidThreadUtil threadUtil) {

    this.dbStorage = dbStorage;
    this.faceRecHelper = faceRecHelper;
    this.threadUtil = threadUtil;
    faceRecLoader = new FaceRecStore$FaceRecNetworkLoader(this, (byte) 0);
    faceDetectLoader = new FaceRecStore$FaceDetectNetworkLoader(this, (byte) 0);
    this.executor = executor;
    faceRecCache = new KVCache<String, FaceRecMetaData>(
      "FACE_REC",
      dbStorage,
      faceRecLoader,
      new FaceRecStore$1(this),
      executor,
      expirationExecutor,
      clock);
    faceDetectCache = new KVCache<String, ImmutableList<FaceBox>>(
      "FACE_DETECT",
      dbStorage,
      faceDetectLoader,
      new FaceRecStore$2(this),
      executor,
      expirationExecutor,
      clock);
  }

  /**
   * Load all KV caches, blocking until both are loaded
   */
  public final void loadCaches() {
    // Blocks on the cache futures, so it must not run on the UI thread.
    threadUtil.assertOnNonUiThread();
    synchronized (this) {
      if (initialized) {
        return;
      }
    }

    // Two threads can both pass the check above and load the caches at the same time; only the
    // flag update is locked.
    try {
      faceRecCache.init().get();
      faceDetectCache.init().get();

      // Only toggle this bit when all caches are initialized successfully.
      synchronized (this) {
        initialized = true;
      }
    } catch (Exception e) {
      // The caches stay uninitialized, so the next call tries again.
    }
  }

  /**
   * @param photo The photo whose faces need to be recognized
   * @return A future that completes once the faces of the photo are recognized
   */
  public final ListenableFuture<Void> ensureFacesRecognized(final SyncXPlatPhoto photo) {
    // cacheKeyOf parses the local path, so a photo without one is rejected here.
    Preconditions.checkArgument(photo.getLocalPath() != null);

    String photoKey = cacheKeyOf(photo);
    // Only a cache hit on the detection result skips straight to recognition; otherwise detection
    // is fetched first and recognition is chained behind it.
    if (faceDetectCache.getCached(photoKey) != null) {
      // Face detection results are cached, go to recognition!
      return Futures.transform(faceRecCache.fetch(photoKey), Functions.<Void>constant(null),
          MoreExecutors.directExecutor());
    } else {
      // We don't have cached face detection results, so we enqueue the detection and add callback
      // to start recognition after the detection is finished
      SettableFuture<Void> recResult = SettableFuture.create();
      Futures.addCallback(faceDetectCache.fetch(photoKey),
        new FaceRecStore$3(this, recResult, photo),
        executor);

      return recResult;
    }
  }

  final void recognizeAfterDetect(SettableFuture<Void> recResult, SyncXPlatPhoto photo) {
    String photoKey = cacheKeyOf(photo);
    // Another caller may have recognized the photo while detection ran, so the cache is checked
    // again before fetching.
    if (faceRecCache.getCached(photoKey) != null) {
      // Current photo's faces has been recognized! We just signal the result.
      recResult.set(null);
    } else {
      Futures.addCallback(faceRecCache.fetch(photoKey), new FaceRecStore$4(this, recResult), executor);
    }
  }

  /**
   * Enqueue detection to happen asynchronously and does not return results.
   */
  public final ListenableFuture<Void> enqueueFaceDetection(final SyncXPlatPhoto photo) {
    Preconditions.checkArgument(photo.getLocalPath() != null);
    String photoKey = cacheKeyOf(photo);
    return Futures.transform(faceDetectCache.fetch(photoKey), Functions.<Void>constant(null),
        MoreExecutors.directExecutor());
  }

  /**
   * @param photo The photo to load meta data on
   * @return The cached FaceRecMetaData. Null if not yet ready
   */
  @Nullable
  public final FaceRecMetaData getMetaData(SyncXPlatPhoto photo) {
    String photoKey = cacheKeyOf(photo);
    return faceRecCache.getCached(photoKey);
  }

  /**
   * @param photo The photo to load meta data on
   * @return A list of FaceBox objects. Null if not yet ready
   */
  @Nullable
  public final ImmutableList<FaceBox> getFaceBoxes(SyncXPlatPhoto photo) {
    String photoKey = cacheKeyOf(photo);
    return faceDetectCache.getCached(photoKey);
  }

  /**
   * The key is the path plus orientation, so the same file in two orientations gets two cache
   * entries, e.g. "/a/b.jpg#90".
   */
  private static String cacheKeyOf(SyncXPlatPhoto photo) {
    return Uri.parse(photo.getLocalPath()).getPath() + "#" +
      Integer.valueOf(photo.getOrientation()).toString();
  }

  /**
   * Reverses cacheKeyOf: the part after '#' is read as the URI fragment and must be an integer, or
   * parseInt throws.
   */
  public static FaceRecHelper$PhotoMetaData parseCacheKey(String cacheKey) {
    Uri uri = Uri.parse(cacheKey);
    String path = uri.getPath();
    int orientation = Integer.parseInt(uri.getFragment());
    return new FaceRecHelper$PhotoMetaData(path, orientation, cacheKey);
  }

  /**
   * Clears only stored data in the two namespaces; the initialized flag is left as it was.
   */
  public final void clearCaches() {
    dbStorage.clearNamespace("FACE_DETECT");
    dbStorage.clearNamespace("FACE_REC");
  }
}
