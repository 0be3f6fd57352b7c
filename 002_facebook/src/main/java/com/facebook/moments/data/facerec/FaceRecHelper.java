package com.facebook.moments.data.facerec;

import com.facebook.inject.InjectorLike;
import com.facebook.moments.model.SyncXPlatModelFactories;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;

/**
 * Detects and recognizes the faces of photo files for FaceRecStore's caches. Detection runs on
 * the device; no recognizer is reachable from here, so a recognition names nobody and keeps the
 * detected faces.
 */
public class FaceRecHelper {
  private final FaceDetectorManager faceDetectorManager;

  public static FaceRecHelper getInstance(InjectorLike injector) {
    return new FaceRecHelper(FaceDetectorManager.getInstance(injector));
  }

  @Inject
  public FaceRecHelper(FaceDetectorManager faceDetectorManager) {
    this.faceDetectorManager = faceDetectorManager;
  }

  public final ListenableFuture<ImmutableList<FaceBox>> detectFaces(FaceRecHelper$PhotoMetaData photo) {
    return faceDetectorManager.detect(photo);
  }

  public final ListenableFuture<FaceRecMetaData> recognizeFaces(
      FaceRecHelper$PhotoMetaData photo, ImmutableList<FaceBox> faces) {
    return Futures.immediateFuture(new FaceRecMetaData(
        ImmutableList.<String>of(), SyncXPlatModelFactories.createFaceboxes(faces)));
  }
}
