/*
 * Checks photo uploads against a local backend holding one account. Setup starts the backend,
 * opens the store, signs in with a real token and starts the upload manager. Each test adds a
 * photo to a new moment and runs PhotoUploadService by hand, since Robolectric only records
 * service starts. One test checks that the server holds a scaled image. The other points uploads
 * at a closed port, waits until the task is waiting for a retry, restores the URL and advances the
 * main looper past the backoff.
 */
package com.facebook.moments.data.uploader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import com.facebook.common.init.AppInitLockHelper;
import com.facebook.inject.FbInjector;
import com.facebook.moments.data.StoreTestUtil;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.data.workqueue.WQTaskState;
import com.facebook.moments.logging.SyncActionSource;
import com.facebook.moments.model.ClientAssetUrlUtils;
import com.facebook.moments.model.xplat.SyncXPlatSyncInterface;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.start.AppDriver;
import com.google.common.collect.ImmutableList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoUploadManagerTest {
  /**
   * Static, so once set it stays true for later tests, and init runs only during the first setup.
   */
  private static boolean initialized;
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private BackendServer server;
  private SyncDataManager dataManager;
  private PhotoUploadManager uploadManager;

  @Before
  public void startApp() throws IOException {
    File accounts = folder.newFile("accounts.json");
    Files.write(accounts.toPath(), ("{\"accounts\": [{\"id\": \"1\","
        + " \"email\": \"ann@example.com\", \"password\": \"pw\"}]}")
        .getBytes(StandardCharsets.UTF_8));
    server = AppDriver.startBackend(accounts.toPath());
    dataManager = StoreTestUtil.openStore();
    StoreTestUtil.signIn(server, "1", "ann@example.com");
    uploadManager =
        PhotoUploadManager.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()));
    if (!initialized) {
      uploadManager.init();
      initialized = true;
    }
    // Marks app initialization as done, after the upload manager has been set up.
    AppInitLockHelper.markInitialized();
  }

  @After
  public void stopServer() {
    AppDriver.stopBackend(server);
  }

  @Test
  public void aPhotoAddedToAMomentIsUploadedScaledAndTheServerHoldsIt() throws IOException {
    String uuid = addPhotoToMoment();

    // Recorded service starts are run on each poll, because nothing else runs them.
    StoreTestUtil.await(() -> {
      runStartedServices();
      return uploaded(uuid) != null;
    });

    Bitmap image = BitmapFactory.decodeByteArray(uploaded(uuid), 0, uploaded(uuid).length);
    // 1600 by 1200 scaled by 0.8 gives 1280 by 960, keeping the 4:3 ratio.
    assertEquals(1280, image.getWidth());
    assertEquals(960, image.getHeight());
  }

  @Test
  public void anUploadThatFailsIsRetriedAfterItsBackoffAndSucceeds() throws Exception {
    String uuid = addPhotoToMoment();
    // Waits until the photo has a server creation time, so the moment has reached the server
    // before the URL is pointed at a closed port.
    StoreTestUtil.await(() -> dataManager.photo(uuid).getServerCreationTime() > 0);
    // Port 0 picks a free port; closing the socket right away leaves nothing listening there, so
    // connections to it are refused.
    try (ServerSocket closed = new ServerSocket(0)) {
      System.setProperty(BackendServer.URL_PROPERTY, "http://localhost:" + closed.getLocalPort());
    }

    StoreTestUtil.await(() -> {
      runStartedServices();
      return uploadManager.getTaskState(uuid) == WQTaskState.WAITING_FOR_RETRY;
    });
    System.setProperty(BackendServer.URL_PROPERTY, server.url());
    // Half a second of real time; the assertion expects the backoff still to be pending.
    Thread.sleep(500);
    assertNull("waits for its backoff", uploaded(uuid));
    // Advances the main looper's clock by five seconds and runs the tasks that fall due in that
    // span, so a retry due within it can start.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

    StoreTestUtil.await(() -> uploaded(uuid) != null);
  }

  /** A 1600 by 1200 JPEG of the device in a new moment; the UUID of its photo there. */
  private String addPhotoToMoment() throws IOException {
    File file = folder.newFile("photo.jpg");
    Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
    // Fills the bitmap with one opaque colour, giving a plain image of known size.
    bitmap.eraseColor(0xff336699);
    try (OutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    Uri uri = Uri.fromFile(file);
    // The asset URL uses 6,100,000 milliseconds, matching setDate's 6,100 seconds.
    SyncXPlatPhoto photo = SyncXPlatPhoto.newBuilder()
        .setLocalID("61")
        .setLocalPath(uri.toString())
        .setLocalAssetIdentifier(ClientAssetUrlUtils.buildAssetUrl(uri, 6_100_000L, "61"))
        .setDate(6_100)
        .setWidth(1600)
        .setHeight(1200)
        .build();
    // The title is null and "Trip" goes in the fourth place; the UUID of the returned folder is
    // used to find the photo.
    String moment = dataManager.createFolder(null, ImmutableList.<String>of(),
        ImmutableList.of(photo), "Trip",
        new SyncActionSource(null, SyncXPlatSyncInterface.PERMALINK_PICKER)).getFolderUUID();
    // The moment holds only this photo, so index 0 gives its UUID in the store.
    return dataManager.photosOfFolder(moment).get(0).getObjectUUID();
  }

  /** What the server serves as the photo's image; null before the upload. */
  private byte[] uploaded(String uuid) {
    // Any non-200 reply counts as not uploaded yet; an IOException is rethrown unchecked so this
    // can run inside await's lambdas.
    try {
      HttpURLConnection get =
          (HttpURLConnection) new URL(server.url() + "/photos/" + uuid).openConnection();
      if (get.getResponseCode() != 200) {
        return null;
      }
      try (InputStream in = get.getInputStream()) {
        return in.readAllBytes();
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** Runs the upload service for each start the app asked Android for, as Android would. */
  private static void runStartedServices() {
    Intent intent;
    // getNextStartedService removes each recorded start, so the loop drains the queue; starts of
    // other services are dropped.
    while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())
        != null) {
      if (PhotoUploadService.class.getName().equals(intent.getComponent().getClassName())) {
        // Creates the service and delivers the intent with flags 0 and start ID 1.
        Robolectric.buildService(PhotoUploadService.class, intent).create().startCommand(0, 1);
      }
    }
  }
}
