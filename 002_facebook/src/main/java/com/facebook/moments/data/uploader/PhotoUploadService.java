/*
 * Unbound Android service that turns three intent actions into calls on the shared
 * PhotoUploadManager. Callers use the static startUpload, stopUpload and retryNow helpers, each of
 * which sends an intent with the matching action through startService. onCreate waits for app
 * initialization before injecting the manager that onStartCommand uses. Start and retry return
 * START_STICKY so the system may recreate the service after killing it, while stop, unknown and
 * null intents return START_NOT_STICKY.
 */
package com.facebook.moments.data.uploader;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.facebook.common.init.AppInitLockHelper;
import com.facebook.debug.tracer.Tracer;
import com.facebook.inject.FbInjector;

import javax.inject.Inject;

public class PhotoUploadService extends Service {

  private static final String TAG = PhotoUploadService.class.getSimpleName();

  private static final String ACTION_START_UPLOAD = "com.facebook.moments.PhotoUploadService.START";
  private static final String ACTION_STOP_UPLOAD = "com.facebook.moments.PhotoUploadService.STOP";
  private static final String ACTION_RETRY_NOW = "com.facebook.moments.PhotoUploadService.RETRY_NOW";

  @Inject
  PhotoUploadManager uploadManager;

  public static void startUpload(Context context) {
    Intent intent = new Intent(context, PhotoUploadService.class);
    intent.setAction(ACTION_START_UPLOAD);
    context.startService(intent);
  }

  public static void stopUpload(Context context) {
    Intent intent = new Intent(context, PhotoUploadService.class);
    intent.setAction(ACTION_STOP_UPLOAD);
    context.startService(intent);
  }

  public static void retryNow(Context context) {
    Intent intent = new Intent(context, PhotoUploadService.class);
    intent.setAction(ACTION_RETRY_NOW);
    context.startService(intent);
  }

  @Override
  public void onCreate() {
    Tracer.begin("PhotoUploadService.onCreate");
    try {
      super.onCreate();
      // Injection comes after this wait, so the upload manager is fetched only once app
      // initialization has completed.
      AppInitLockHelper.waitForInit(getApplicationContext());
      inject(this);
    } finally {
      Tracer.end();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Returning null makes binding impossible; the service is driven only through startService
    // intents.
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Tracer.begin("PhotoUploadService.onStartCommand");
    try {
      // With START_STICKY, the system can restart the service and call this with a null intent
      // when no command is pending; nothing is done then.
      if (intent == null) {
        return START_NOT_STICKY;
      }
      // Locking this instance keeps the action dispatch from overlapping with any other code that
      // synchronizes on the service.
      synchronized (this) {
        String action = intent.getAction();

        if (ACTION_START_UPLOAD.equals(action)) {
          uploadManager.start();
        } else if (ACTION_STOP_UPLOAD.equals(action)) {
          // The service only stops itself once the manager is no longer active, and passing startId
          // keeps a newer pending command from being dropped by this stop.
          if (!uploadManager.isActive()) {
            stopSelf(startId);
          }
          return START_NOT_STICKY;
        } else if (ACTION_RETRY_NOW.equals(action)) {
          uploadManager.retryNow();
        } else {
          // Unknown actions don't keep the service sticky.
          return START_NOT_STICKY;
        }
      }
    } finally {
      Tracer.end();
    }
    // Reached only after a start or retry action has been handed to the manager.
    return START_STICKY;
  }

  private static <T extends Context> void inject(T base) {
    injectMembers(base, base);
  }

  /**
   * The instance is cast to PhotoUploadService, so any other type throws ClassCastException. Only
   * uploadManager is set, from the injector tied to the given context.
   */
  private static void injectMembers(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    PhotoUploadService service = (PhotoUploadService) instance;
    service.uploadManager = PhotoUploadManager.getInstance(injector);
  }
}
