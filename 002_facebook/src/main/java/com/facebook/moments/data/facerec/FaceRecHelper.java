package com.facebook.moments.data.facerec;

import com.facebook.bitmaps.ImageResizer;
import com.facebook.bitmaps.NativeImageProcessor;
import com.facebook.common.executors.ListeningExecutorService_BackgroundExecutorServiceMethodAutoProvider;
import com.facebook.http.interfaces.RequestPriority;
import com.facebook.http.protocol.ApiMethodRunner;
import com.facebook.http.protocol.ApiMethodRunnerImpl;
import com.facebook.http.protocol.ApiMethodRunnerParams;
import com.facebook.inject.InjectorLike;
import com.facebook.moments.api.FaceRecApiMethod;
import com.facebook.moments.model.SyncXPlatModelFactories;
import com.facebook.moments.model.xplat.generated.SyncXPlatFacebox;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * Detects and recognizes the faces of photo files for FaceRecStore's caches. Detection runs on
 * the device; recognition asks the server, sending the photo upright and scaled down with the
 * boxes of its faces. A photo without faces is recognized as nobody's without asking.
 */
public class FaceRecHelper {
  /** The longest edge, in pixels, of the photo sent for recognition. */
  private static final int MAX_EDGE_PX = 960;

  private final FaceDetectorManager faceDetectorManager;
  private final ListeningExecutorService executor;
  private final NativeImageProcessor imageProcessor;
  private final ApiMethodRunner apiMethodRunner;
  private final FaceRecApiMethod faceRecApiMethod;

  /**
   * Each call makes a new helper, but all of them share the one FaceDetectorManager.
   */
  public static FaceRecHelper getInstance(InjectorLike injector) {
    return new FaceRecHelper(
        FaceDetectorManager.getInstance(injector),
        ListeningExecutorService_BackgroundExecutorServiceMethodAutoProvider.getInstance(injector),
        NativeImageProcessor.getInstance(injector),
        ApiMethodRunnerImpl.getInstance(injector),
        FaceRecApiMethod.getInstance(injector));
  }

  @Inject
  public FaceRecHelper(
      FaceDetectorManager faceDetectorManager,
      ListeningExecutorService executor,
      NativeImageProcessor imageProcessor,
      ApiMethodRunner apiMethodRunner,
      FaceRecApiMethod faceRecApiMethod) {
    this.faceDetectorManager = faceDetectorManager;
    this.executor = executor;
    this.imageProcessor = imageProcessor;
    this.apiMethodRunner = apiMethodRunner;
    this.faceRecApiMethod = faceRecApiMethod;
  }

  public final ListenableFuture<ImmutableList<FaceBox>> detectFaces(
      FaceRecHelper$PhotoMetaData photo) {
    return faceDetectorManager.detect(photo);
  }

  /** The ids of the users the server recognizes in the faces, with the faces' boxes. */
  public final ListenableFuture<FaceRecMetaData> recognizeFaces(
      final FaceRecHelper$PhotoMetaData photo, final ImmutableList<FaceBox> faces) {
    // Converted before the empty check, so both outcomes carry the same boxes.
    final ImmutableList<SyncXPlatFacebox> faceboxes =
        SyncXPlatModelFactories.createFaceboxes(faces);
    // No faces: answered at once with no users, without reading the file or calling the server.
    if (faces.isEmpty()) {
      return Futures.immediateFuture(new FaceRecMetaData(ImmutableList.<String>of(), faceboxes));
    }
    return executor.submit(new Callable<FaceRecMetaData>() {
      @Override
      public FaceRecMetaData call() throws Exception {
        // Upright as the detector saw it, so the boxes fit the image sent.
        byte[] image = imageProcessor.resizeJpeg(photo.path, photo.orientation, MAX_EDGE_PX,
            MAX_EDGE_PX, ImageResizer.DownscalePolicy.EXACT,
            NativeImageProcessor.RotationMode.ROTATE_TO_0);
        // Recognition is background work, so it goes at non-interactive priority.
        ApiMethodRunnerParams params = new ApiMethodRunnerParams();
        params.setRequestPriority(RequestPriority.NON_INTERACTIVE);
        // A failed resize or call throws here and fails the returned future, so the cache keeps
        // nothing for the key.
        ImmutableList<String> users = apiMethodRunner.run(
            faceRecApiMethod, new FaceRecApiMethod.Params(image, faces), params);
        // The boxes are the ones detected on the device, matching the upright image that was sent.
        return new FaceRecMetaData(users, faceboxes);
      }
    });
  }
}
