/*
 * Handles one new-photo intent at a time. It loads the photo at the intent's data URI and, if the
 * face-recognition store has no metadata for it, queues the photo for detection. A SettableFuture
 * made in processUri is completed either by the load callback or by the detection listener
 * registered in detectFaces. doHandleIntent blocks on that future, so each intent finishes only
 * after its photo is dealt with. Recognition results update face-recognition notifications.
 * onCreate fills the fields through injectFields.
 */
package com.facebook.moments.services;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.auth.module.User_LoggedInUserMethodAutoProvider;
import com.facebook.base.service.FbIntentService;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.init.AppInitLockHelper;
import com.facebook.common.internal.Objects;
import com.facebook.debug.log.BLog;
import com.facebook.inject.FbInjector;
import com.facebook.moments.data.facerec.FaceBox;
import com.facebook.moments.data.facerec.FaceRecMetaData;
import com.facebook.moments.data.facerec.FaceRecService;
import com.facebook.moments.data.facerec.FaceRecService$DetectionListener;
import com.facebook.moments.data.facerec.FaceRecStore;
import com.facebook.moments.media.SyncLocalMediaLoader;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.notification.FaceRecNotificationManager;
import com.facebook.moments.notification.LocalNotificationManager;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Provider;

public class NewPhotoIntentService extends FbIntentService {
  static final String TAG = NewPhotoIntentService.class.getSimpleName();

  @Inject
  SyncLocalMediaLoader localMediaLoader;

  @Inject
  FaceRecService faceRecService;

  @Inject
  FaceRecStore faceRecStore;

  @Inject
  LocalNotificationManager localNotificationManager;

  @Inject
  FaceRecNotificationManager faceRecNotificationManager;

  @Inject
  @DefaultExecutorService
  ExecutorService executorService;

  @Inject
  @LoggedInUser
  Provider<User> loggedInUserProvider;

  public NewPhotoIntentService() {
    super(TAG);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Runs before inject, so the fields are looked up only after this wait returns.
    AppInitLockHelper.waitForInit(getApplicationContext());
    inject(this);
  }

  @Override
  protected final void doHandleIntent(Intent intent) {
    // A null user means nobody is logged in, so the intent is dropped before any photo is loaded.
    if (loggedInUserProvider.get() == null) {
      BLog.error(TAG, " Not a login user.");
      return;
    }

    // getData may be null; it is passed to loadAsync unchanged.
    ListenableFuture<Void> ret = processUri(intent.getData());
    try {
      // Blocks this worker thread until loading or detection settles; failures are only logged, so
      // the intent still counts as handled.
      ret.get();
    } catch (InterruptedException e) {
      BLog.error(TAG, "Failed to handle new photo", e);
    } catch (ExecutionException e) {
      BLog.error(TAG, "Failed to handle new photo", e);
    }
  }

  private ListenableFuture<Void> processUri(Uri uri) {
    // Completed on load failure, on a null photo, when metadata already exists, or by the
    // detection listener; any later set call on a SettableFuture that is already complete has no
    // effect.
    final SettableFuture<Void> future = SettableFuture.create();
    ListenableFuture<SyncXPlatPhoto> photoDataFuture = localMediaLoader.loadAsync(uri);
    // Callbacks run on executorService rather than on the loader's thread.
    Futures.addCallback(photoDataFuture, new FutureCallback<SyncXPlatPhoto>() {
      @Override
      public void onSuccess(SyncXPlatPhoto photo) {
        handlePhoto(photo);
      }

      private void handlePhoto(SyncXPlatPhoto photo) {
        if (photo == null) {
          future.setException(new IllegalArgumentException("Failed to load photo"));
          return;
        }

        // Existing metadata means the photo was already processed, so the future completes at once
        // and no notification is touched.
        if (faceRecStore.getMetaData(photo) == null) {
          detectFaces(photo, future);
        } else {
          future.set(null);
        }
      }

      @Override
      public void onFailure(Throwable t) {
        BLog.error(TAG, "Failed to load photo", t);
        future.setException(t);
      }
    }, executorService);
    return future;
  }

  private void detectFaces(final SyncXPlatPhoto photo, final SettableFuture<Void> future) {
    FaceRecService$DetectionListener listener = new FaceRecService$DetectionListener() {
      // Set only after onFaceDetected finds at least one face box for this photo;
      // onDetectionFailed uses it to decide whether to still update the notification.
      private boolean detected;

      @Override
      public final void onFaceDetected(final SyncXPlatPhoto detectedPhoto) {
        // The service reports events for every queued photo, so matching on local path filters out
        // the rest; Objects.equal also counts two null paths as equal.
        if (Objects.equal(photo.getLocalPath(), detectedPhoto.getLocalPath())) {
          ImmutableList<FaceBox> faceBoxes = faceRecStore.getFaceBoxes(photo);
          if (faceBoxes != null && (!faceBoxes.isEmpty())) {
            detected = true;
          }
        }
      }

      @Override
      public final void onFaceRecognized(final SyncXPlatPhoto detectedPhoto) {
        if (Objects.equal(photo.getLocalPath(), detectedPhoto.getLocalPath())) {
          FaceRecMetaData metaData = faceRecStore.getMetaData(detectedPhoto);
          ImmutableList suggestions = metaData == null ? null : metaData.getIds();
          ImmutableList faceBoxes = metaData == null ? null : metaData.getFaceboxes();
          // With no metadata, or no suggestions and no boxes, nothing is shown. The listener is
          // removed on this path too.
          if (suggestions == null || faceBoxes == null || (suggestions.isEmpty() && faceBoxes.isEmpty())) {
            future.set(null);
            faceRecService.removeDetectionListener(this);
            return;
          }

          // With face boxes but no ids, the notification is still updated, with an empty list; for
          // example, two boxes and zero ids gives ImmutableList.of().
          if (!suggestions.isEmpty()) {
            faceRecNotificationManager.updateNotification(photo, suggestions);
          } else {
            faceRecNotificationManager.updateNotification(photo, ImmutableList.of());
          }
          // Complete
          future.set(null);
          // Removing the listener once the future is set stops later events for this path from
          // reaching it.
          faceRecService.removeDetectionListener(this);
        }
      }

      @Override
      public final void onDetectionFailed(final SyncXPlatPhoto detectedPhoto,
                                          Throwable t) {
        if (Objects.equal(photo.getLocalPath(), detectedPhoto.getLocalPath())) {
          BLog.error(TAG, t, "Failed to load face rec for photo %s",
              detectedPhoto.getLocalPath());
          // Faces were already found before the failure, so a notification without suggestions is
          // still posted.
          if (detected) {
            faceRecNotificationManager.updateNotification(photo, ImmutableList.of());
          }
          // Complete
          future.setException(t);
          faceRecService.removeDetectionListener(this);
        }
      }
    };

    // Registered before enqueueing so that a fast callback for this photo is not missed.
    faceRecService.addDetectionListener(listener);
    faceRecService.enqueuePhotos(ImmutableList.of(photo));
  }

  private static <T extends Context> void inject(T context) {
    injectFields(context, context);
  }

  private static void injectFields(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    NewPhotoIntentService service = (NewPhotoIntentService) instance;
    service.localMediaLoader = SyncLocalMediaLoader.getInstance(injector);
    service.faceRecService = FaceRecService.getInstance(injector);
    service.faceRecStore = FaceRecStore.getInstance(injector);
    service.localNotificationManager = LocalNotificationManager.getInstance(injector);
    service.faceRecNotificationManager = FaceRecNotificationManager.getInstance(injector);
    service.executorService = (ExecutorService) ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector);
    service.loggedInUserProvider = User_LoggedInUserMethodAutoProvider.getProvider(injector);
  }
}
