/*
 * Implements the photo work queue's processor: it decides which photos are ready, keys them by
 * object UUID and uploads each one. An upload computes a target edge size, resolves the asset URI
 * to a local file, and resizes or re-encodes that file to JPEG bytes on the default executor. It
 * then posts the bytes with the logged-in user id through the API runner. Two settable futures
 * chain the work: the runnable completes an inner future, and a callback copies its outcome into
 * the future returned to the queue. A lazily built singleton is shared through getInstance.
 */
package com.facebook.moments.data.uploader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.bitmaps.BitmapUtils;
import com.facebook.bitmaps.ImageResizer;
import com.facebook.bitmaps.NativeImageProcessor;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.tempfile.BackingFileResolver;
import com.facebook.common.tempfile.TempFileManager;
import com.facebook.http.protocol.ApiMethodRunner;
import com.facebook.http.protocol.ApiMethodRunnerImpl;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imageformat.ImageFormatChecker;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.NeedsApplicationInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.moments.api.PhotoUploadApiMethod;
import com.facebook.moments.data.workqueue.WQProcessor;
import com.facebook.moments.model.ClientAssetUrlUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Helper class for uploading photos in PhotoUploadManager queue.
 */
@Singleton
public class PhotoUploadHelper implements WQProcessor {

  /**
   * Volatile so the unsynchronized first check in getInstance sees a fully published helper.
   */
  private volatile static PhotoUploadHelper instance;

  static final String TAG = PhotoUploadHelper.class.getSimpleName();

  private final Context context;
  private final ExecutorService executorService;
  private final BitmapUtils bitmapUtils;
  final ApiMethodRunner apiMethodRunner;
  final PhotoUploadApiMethod uploadApiMethod;
  private final NativeImageProcessor nativeImageProcessor;
  final Provider<String> userIdProvider;
  private final BackingFileResolver backingFileResolver;
  private final int maxConcurrency;

  public static PhotoUploadHelper getInstance(@Nullable final InjectorLike injector) {
    if (instance == null) {
      synchronized (PhotoUploadHelper.class) {
        // With a null injector and no instance built yet, getInstance returns null rather than
        // building one.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The scope state is saved and then restored in finally, so the caller's scope is intact
          // even if construction throws.
          byte scopeState = scopeSet.save();
          try {
            SingletonScope singletonScope = injector
                    .getInstance(SingletonScope.class);
            InjectorThreadStack stack = singletonScope.enterScope();
            try {
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.restoreState(scopeState);
          }

        }
      }
    }
    return instance;
  }

  private static final PhotoUploadHelper createInstance(
      final InjectorLike injector) {
    final Context context = injector.getApplicationInjector()
      .getInstance(Context.class);
    return new PhotoUploadHelper(context,
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
        ApiMethodRunnerImpl.getInstance(injector),
        PhotoUploadApiMethod.getInstance(injector),
        String_LoggedInUserIdMethodAutoProvider.getProvider(injector),
        BackingFileResolver.getInstance(injector),
        BitmapUtils.getInstance(),
        NativeImageProcessor.getInstance(injector));
  }

  /**
   * Items are cast to SyncXPlatPhoto, so any other item type fails with ClassCastException.
   */
  @Override
  public final ListenableFuture process(Object item) {
    return uploadPhoto((SyncXPlatPhoto) item);
  }

  @Override
  public final boolean shouldProcess(Object object) {
    // Only photos with a positive server creation time are processed; a zero or negative time
    // keeps a photo out.
    return hasServerCreationTime((SyncXPlatPhoto) object);
  }

  @Override
  public final String getKey(Object object) {
    return getObjectUuid((SyncXPlatPhoto) object);
  }

  private static String getObjectUuid(SyncXPlatPhoto entry) {
    return entry.getObjectUUID();
  }

  private static boolean hasServerCreationTime(SyncXPlatPhoto entry) {
    return entry.getServerCreationTime() > 0;
  }


  @Override
  public final int getMaxConcurrency() {
    return maxConcurrency;
  }

  @Inject
  public PhotoUploadHelper(
      @NeedsApplicationInjector Context context,
      @DefaultExecutorService ExecutorService executorService,
      ApiMethodRunner apiMethodRunner,
      PhotoUploadApiMethod uploadApiMethod,
      @LoggedInUserId Provider<String> userIdProvider,
      BackingFileResolver backingFileResolver,
      BitmapUtils bitmapUtils,
      NativeImageProcessor nativeImageProcessor) {
    this.context = context;
    this.executorService = executorService;
    this.apiMethodRunner = apiMethodRunner;
    this.uploadApiMethod = uploadApiMethod;
    this.userIdProvider = userIdProvider;
    this.backingFileResolver = backingFileResolver;
    this.bitmapUtils = bitmapUtils;
    this.nativeImageProcessor = nativeImageProcessor;

    // Half the available processors, with a minimum of one: 8 cores give 4, and 1 core gives 0,
    // which is raised to 1.
    int availableCores = Math.max(1, Runtime.getRuntime().availableProcessors() / 2);
    this.maxConcurrency = availableCores;
  }

  private ListenableFuture<Void> uploadPhoto(SyncXPlatPhoto photo) {
    return uploadPhotoAsync(photo);
  }

  /**
   * The queue gets clientFuture rather than the inner upload future; the callback, run on
   * executorService, completes it with the same result or error.
   */
  private ListenableFuture<Void> uploadPhotoAsync(final SyncXPlatPhoto photo) {
    final SettableFuture<Void> clientFuture = SettableFuture.create();
    int targetSize = computeTargetSize(photo);
    Uri uri = ClientAssetUrlUtils.getFileUri(photo.getAssetIdentifier());
    Futures.addCallback(scheduleUpload(photo.getObjectUUID(), uri, targetSize),
        new PhotoUploadHelper$1(this, uri, clientFuture),
        executorService);
    return clientFuture;
  }

  // Length, in pixels, that the shortest edge of an uploaded photo is scaled down to.
  private static final int TARGET_MAX_EDGE_PX = 960;

  /**
   * Returns the bound passed as both maximum width and height, sized so the shortest edge lands
   * near TARGET_MAX_EDGE_PX. For 4000x3000, the shortest edge of 3000 is at least 960, so the
   * result is 4000 / 3000 * 960 = 1280. For 800x600, the shortest edge is below 960, so the bound
   * is the longest edge, 800.
   */
  private static int computeTargetSize(SyncXPlatPhoto photo) {
    double longestEdge = Math.max(photo.getWidth(), photo.getHeight());
    double shortestEdge = Math.min(photo.getWidth(), photo.getHeight());
    if (shortestEdge < TARGET_MAX_EDGE_PX) {
      return (int) Math.floor(longestEdge);
    }
    return (int) Math.floor(longestEdge / shortestEdge * TARGET_MAX_EDGE_PX);
  }


  private ListenableFuture<Void> scheduleUpload(final String objectUuid,
      final Uri uri, final int targetSize) {
    final SettableFuture<Void> future = SettableFuture.create();
    // The work runs on the executor, and the returned future completes only when the runnable sets
    // it.
    executorService.execute(new PhotoUploadHelper$2(this, uri, targetSize, future, objectUuid));
    return future;
  }

  /* package */ byte[] loadImageBytes(Uri uri, int targetSize) throws IOException {
    Preconditions.checkNotNull(uri);
    BackingFileResolver.BackingFileResult result =
        backingFileResolver.resolve(uri, TempFileManager.Privacy.PREFER_SDCARD);
    try {
      File uploadTarget = result.file;
      return decodeImageBytes(uploadTarget.getPath(), targetSize);
    } finally {
      result.release();
    }
  }

  private byte[] decodeImageBytes(String filePath, int targetSize) throws IOException {
    byte[] rawImage;
    // A missing file yields null bytes rather than an exception.
    if (!(new File(filePath).exists())) {
      rawImage = null;
    } else if (ImageFormatChecker.getImageFormat(filePath) != ImageFormat.JPEG) {
      // Non-JPEG images go through decodeScaledBitmap with targetSize as both bounds and are then
      // re-encoded as JPEG at quality 85.
      Bitmap bitmap =
          bitmapUtils.decodeScaledBitmap(context, Uri.fromFile(new File(filePath)), targetSize, targetSize, true);
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
      rawImage = baos.toByteArray();
    } else {
      // JPEGs go through the native resizer with the file's rotation angle, the EXACT downscale
      // policy and rotation to 0; a -1 angle from getRotationAngle is passed as 0.
      int rotationAngle = BitmapUtils.getRotationAngle(context, Uri.fromFile(new File(filePath)));
      if (rotationAngle == -1) {
        rotationAngle = 0;
      }

      rawImage = nativeImageProcessor.resizeJpeg(
          filePath,
          rotationAngle,
          targetSize,
          targetSize,
          ImageResizer.DownscalePolicy.EXACT,
          NativeImageProcessor.RotationMode.ROTATE_TO_0);
    }
    return rawImage;
  }
}
