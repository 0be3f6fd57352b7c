package com.facebook.moments.notification;

import android.content.Intent;

import com.facebook.base.service.FbIntentService;
import com.facebook.common.init.AppInitLockHelper;
import com.facebook.inject.FbInjector;

import javax.inject.Inject;

/**
 * Runs the face recognition notification's delayed check (the alarm CheckTopApplication
 * broadcasts): FaceRecNotificationManager decides again on the photo it kept pending.
 */
public class FaceRecNotificationIntentService extends FbIntentService {
  static final String TAG = FaceRecNotificationIntentService.class.getSimpleName();

  @Inject
  FaceRecNotificationManager faceRecNotificationManager;

  public FaceRecNotificationIntentService() {
    super(TAG);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Blocks until the app has finished initialising, so the injector read on the next line is
    // already set up when this service starts from the alarm.
    AppInitLockHelper.waitForInit(getApplicationContext());
    faceRecNotificationManager = FaceRecNotificationManager.getInstance(FbInjector.get(this));
  }

  @Override
  protected final void doHandleIntent(Intent intent) {
    // Runs on the intent service's worker thread. Nothing in the intent is read; the manager keeps
    // the pending photo itself.
    faceRecNotificationManager.refreshNotification();
  }
}
