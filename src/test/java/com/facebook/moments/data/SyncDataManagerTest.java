/*
 * Exercises SyncDataManager against the store that StoreTestUtil opens for user 1 before each
 * test. Folders are created and filled through createFolder and addPhotosToFolder, then read back
 * through folderThumbs and photosOfFolder. A listener test checks that a change reaches
 * onSyncFinished once the main looper has run. A sync test has another account create a shared
 * folder on a local backend, then waits for synchronize to pull it in. Photos come from the photo
 * helper, whose asset identifiers carry a time in milliseconds.
 */
package com.facebook.moments.data;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.facebook.moments.logging.SyncActionSource;
import com.facebook.moments.model.ClientAssetUrlUtils;
import com.facebook.moments.model.xplat.SyncXPlatSyncInterface;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolderThumb;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.start.AppDriver;
import com.google.common.collect.ImmutableList;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SyncDataManagerTest {
  /**
   * Every mutating call here passes this same source, built with a null first argument and the
   * PERMALINK_PICKER interface.
   */
  private static final SyncActionSource SOURCE =
      new SyncActionSource(null, SyncXPlatSyncInterface.PERMALINK_PICKER);
  private SyncDataManager dataManager;

  @Before
  public void openStore() {
    dataManager = StoreTestUtil.openStore();
  }

  @Test
  public void aCreatedFolderListsThePhotosAddedToIt() {
    // The two photos differ only in ID and date, 4,000 versus 4,100 seconds, so the order checked
    // below can only come from the date or the order they were added.
    SyncXPlatPhoto first = photo("41", 4_000);
    SyncXPlatPhoto second = photo("42", 4_100);
    String folder = dataManager.createFolder(
        "Picnic", ImmutableList.<String>of(), ImmutableList.of(first), null, SOURCE)
        .getFolderUUID();
    dataManager.addPhotosToFolder(ImmutableList.of(second), folder, null, SOURCE);

    // Keeps the last thumb whose folder UUID matches; if none matches, thumb stays null and the
    // next line throws NullPointerException rather than failing an assertion.
    SyncXPlatFolderThumb thumb = null;
    for (SyncXPlatFolderThumb candidate : dataManager.folderThumbs()) {
      if (candidate.getFolder().getObjectUUID().equals(folder)) {
        thumb = candidate;
      }
    }
    assertEquals("Picnic", thumb.getFolder().getTitle());
    List<String> assets = new ArrayList<>();
    for (SyncXPlatPhoto photo : dataManager.photosOfFolder(folder)) {
      assets.add(photo.getLocalAssetIdentifier());
    }
    // The later photo, dated 4,100 and added afterwards, is expected first, ahead of the one the
    // folder was created with.
    assertEquals(ImmutableList.of(second.getLocalAssetIdentifier(), first.getLocalAssetIdentifier()),
        assets);
  }

  @Test
  public void aChangeReachesTheListenersOnTheUiThread() {
    final AtomicInteger changes = new AtomicInteger();
    SimpleSyncDataManagerListener listener = new SimpleSyncDataManagerListener() {
      @Override
      public void onSyncFinished() {
        changes.incrementAndGet();
      }
    };
    dataManager.addListener(listener);
    try {
      dataManager.createFolder(
          "Hike", ImmutableList.<String>of(), ImmutableList.of(photo("43", 4_200)), null, SOURCE);
      // await idles the main looper between checks, so the callback can only be counted once work
      // posted to that looper has run.
      StoreTestUtil.await(() -> changes.get() > 0);
    } finally {
      // Removed in finally so the listener is dropped even when await fails on its ten-second
      // limit.
      dataManager.removeListener(listener);
    }
  }

  @Test
  public void synchronizeBringsInAFolderAnotherUserShared() throws Exception {
    Path accounts = Files.createTempFile("accounts", ".json");
    // Account 2 carries the first name Bob checked at the end, and the friends pair links accounts
    // 1 and 2.
    Files.write(accounts, ("{\"accounts\": [{\"id\": \"1\", \"email\": \"ann@example.com\"},"
        + " {\"id\": \"2\", \"email\": \"bob@example.com\", \"firstName\": \"Bob\"}],"
        + " \"friends\": [[\"1\", \"2\"]]}").getBytes(StandardCharsets.UTF_8));
    BackendServer server = AppDriver.startBackend(accounts);
    try {
      // Bob's own client shares a folder with Ann.
      HttpURLConnection bob = (HttpURLConnection) new URL(server.url() + "/sync").openConnection();
      bob.setDoOutput(true);
      // Posts as fb:2 a single createFolder mutation whose users list names fb:1, so the folder is
      // shared with the store's logged-in user.
      bob.getOutputStream().write(("{\"user\": \"fb:2\", \"mutations\": [{\"id\": \"m1\","
          + " \"op\": \"createFolder\", \"folder\": \"bob-trip\", \"title\": \"Bob's trip\","
          + " \"users\": [\"fb:1\"]}]}").getBytes(StandardCharsets.UTF_8));
      assertEquals(200, bob.getResponseCode());

      dataManager.synchronize();

      // The folder may arrive after synchronize returns, so the test waits for it before reading
      // its title and the user fb:2 that came with it.
      StoreTestUtil.await(() -> dataManager.folder("bob-trip") != null);
      assertEquals("Bob's trip", dataManager.folder("bob-trip").getTitle());
      assertEquals("Bob", dataManager.userByUuid("fb:2").getFirstName());
    } finally {
      AppDriver.stopBackend(server);
    }
  }

  /** A photo of the device as SyncLocalMediaLoader describes it, taken at the given second. */
  static SyncXPlatPhoto photo(String localId, long seconds) {
    Uri file = Uri.parse("file:///sdcard/DCIM/" + localId + ".jpg");
    return SyncXPlatPhoto.newBuilder()
        .setLocalID(localId)
        .setLocalPath(file.toString())
        .setLocalAssetIdentifier(ClientAssetUrlUtils.buildAssetUrl(file, seconds * 1000, localId))
        .setDate(seconds)
        .setWidth(640)
        .setHeight(480)
        .build();
  }
}
