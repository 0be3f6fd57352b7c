/*
 * Drives the face-recognition notification path from a new camera photo to the suggestion
 * notification, with face detection and the MediaStore replaced through a Robolectric shadow and a
 * content provider. Setup starts a backend with one account, opens the store, marks app init done,
 * signs in, starts face recognition and registers the MediaStore provider, in that order. The test
 * broadcasts a new photo and runs the service it starts. It then checks that no suggestion shows
 * at once, waits until the photo is old enough, and delivers the scheduled top-application check
 * by hand. The notification service started by that check runs on its own thread while the test
 * polls for the notification.
 */
package com.facebook.moments.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.facebook.R;
import com.facebook.common.init.AppInitLockHelper;
import com.facebook.inject.FbInjector;
import com.facebook.moments.data.StoreTestUtil;
import com.facebook.moments.data.facerec.FacePhotos;
import com.facebook.moments.data.facerec.FaceRecService;
import com.facebook.moments.services.NewPhotoBroadcastReceiver;
import com.facebook.moments.services.NewPhotoIntentService;
import com.facebook.moments.start.AppDriver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BackendServer;
import standin.facedetect.FaceDetectorStandIn;
import standin.media.MediaStoreStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FaceDetectorStandIn.class)
public class FaceRecNotificationTest {
  /**
   * The suggestion notification's id is one above the base notification id.
   */
  private static final int SUGGESTION = NotificationConstants.BASE_NOTIFICATION_ID + 1;
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private BackendServer server;
  private final Application app = RuntimeEnvironment.getApplication();
  private final NotificationManager notifications =
      (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

  @Before
  public void signIn() throws Exception {
    File accounts = folder.newFile("accounts.json");
    Files.write(accounts.toPath(), ("{\"accounts\": [{\"id\": \"1\","
        + " \"email\": \"ann@example.com\", \"password\": \"pw\"}]}")
        .getBytes(StandardCharsets.UTF_8));
    server = AppDriver.startBackend(accounts.toPath());
    StoreTestUtil.openStore();
    AppInitLockHelper.markInitialized();
    StoreTestUtil.signIn(server, "1", "ann@example.com");
    FaceRecService.getInstance(FbInjector.get(app)).init();
    Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
  }

  @After
  public void stopServer() {
    // Stops the backend and clears the system properties that point the app at it.
    AppDriver.stopBackend(server);
  }

  /**
   * The camera's photo of a face is suggested once the check that follows it comes when the photo
   * is 20 s old, not while the user may still be in the camera.
   */
  @Test
  public void aNewCameraPhotoOfAFaceIsSuggestedOnceTheUserLeftTheCamera() throws Exception {
    // The photo is dated 8 seconds in the past, in seconds since the epoch.
    long taken = System.currentTimeMillis() / 1000 - 8;
    takePhoto(taken);
    // Right after the photo is taken, no suggestion has been posted yet.
    assertNull(shadowOf(notifications).getNotification(SUGGESTION));
    // The intent the check's pending intent would deliver is captured, so it can be sent by hand
    // later.
    Intent check =
        shadowOf(CheckTopApplicationBroadcastReceiver.createPendingIntent(app)).getSavedIntent();

    // Sleeps until the photo is 20.5 s old: taken 8 s ago, this is about 12.5 s; Math.max keeps
    // the sleep from going negative if that time has already passed.
    Thread.sleep(Math.max(0, taken * 1000 + 20_500 - System.currentTimeMillis()));
    new CheckTopApplicationBroadcastReceiver().onReceive(app, check);
    Intent started = shadowOf(app).getNextStartedService();
    FaceRecNotificationIntentService service = Robolectric.buildIntentService(
        FaceRecNotificationIntentService.class, started).create().get();
    // The service's work runs off the test thread, while the wait below polls for the
    // notification.
    new Thread(() -> service.doHandleIntent(started)).start();

    StoreTestUtil.await(() -> shadowOf(notifications).getNotification(SUGGESTION) != null);
    assertEquals(app.getString(R.string.notification_want_to_sync_with_friend), shadowOf(
        shadowOf(notifications).getNotification(SUGGESTION)).getContentText().toString());
  }

  /** The camera's broadcast of a photo of a face taken at the second, and the service it starts. */
  private void takePhoto(long seconds) throws Exception {
    // A photo containing a face is written to a temporary file and added to the MediaStore with
    // the given capture second.
    Uri photo = FacePhotos.addToMediaStore(FacePhotos.write(folder.newFile("IMG.jpg")), seconds);
    new NewPhotoBroadcastReceiver().onReceive(app,
        new Intent(NewPhotoBroadcastReceiver.ACTION_NEW_PICTURE, photo));
    Intent started = shadowOf(app).getNextStartedService();
    // The new-photo service handles its intent synchronously on this thread.
    Robolectric.buildIntentService(NewPhotoIntentService.class, started).create().handleIntent();
  }
}
