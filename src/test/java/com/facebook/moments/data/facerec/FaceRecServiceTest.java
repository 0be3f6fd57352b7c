/*
 * Checks face recognition end to end: a friend's shared, tagged and uploaded photo of a face on
 * the backend, plus the same face as a device photo, should lead the store to suggest that friend.
 * Bob logs in, syncs the folder and the tag as fb:2, then uploads the image with his token. Ann's
 * store is then opened and signed in, face recognition started, MediaStore given a provider and
 * filled, and a scan requested. signIn must follow openStore, because openStore sets credentials
 * with the token string "token", which signIn then replaces.
 */
package com.facebook.moments.data.facerec;

import android.provider.MediaStore;

import com.facebook.inject.FbInjector;
import com.facebook.moments.data.StoreTestUtil;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.data.localassets.LocalAssetsScanner;
import com.facebook.moments.start.AppDriver;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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

/**
 * NATIVE graphics mode lets Bitmap drawing and JPEG compression produce real pixels, and
 * FaceDetectorStandIn is installed as a shadow.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FaceDetectorStandIn.class)
public class FaceRecServiceTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void aFaceOnTheDeviceIsRecognizedAsTheFriendTaggedInASharedPhoto() throws Exception {
    File accounts = folder.newFile("accounts.json");
    Files.write(accounts.toPath(), ("{\"accounts\": [{\"id\": \"1\","
        + " \"email\": \"ann@example.com\", \"password\": \"pw\"}, {\"id\": \"2\","
        + " \"email\": \"bob@example.com\", \"password\": \"pw\"}],"
        + " \"friends\": [[\"1\", \"2\"]]}").getBytes(StandardCharsets.UTF_8));
    BackendServer server = AppDriver.startBackend(accounts.toPath());
    try {
      // Bob shares a photo of himself with Ann, tagged and uploaded.
      String bob = post(server.url() + "/login",
          "{\"email\": \"bob@example.com\", \"password\": \"pw\"}").get("token").asText();
      // m1 creates folder f, shared with fb:1 and holding photo p1; m2 tags fb:2 in p1.
      post(server.url() + "/sync", "{\"user\": \"fb:2\", \"mutations\": [{\"id\": \"m1\","
          + " \"op\": \"createFolder\", \"folder\": \"f\", \"users\": [\"fb:1\"],"
          + " \"photos\": [{\"uuid\": \"p1\"}]}, {\"id\": \"m2\", \"op\": \"tag\","
          + " \"photo\": \"p1\", \"user\": \"fb:2\"}]}");
      // The upload carries Bob's login token in an OAuth Authorization header, with the bytes of a
      // freshly drawn face JPEG as its body.
      HttpURLConnection upload =
          (HttpURLConnection) new URL(server.url() + "/upload?photo=p1").openConnection();
      upload.setDoOutput(true);
      upload.setRequestProperty("Authorization", "OAuth " + bob);
      upload.getOutputStream().write(
          Files.readAllBytes(FacePhotos.write(folder.newFile("bob.jpg")).toPath()));
      // Asking for the response is what sends the request; closing the stream releases the
      // connection.
      upload.getInputStream().close();
      SyncDataManager dataManager = StoreTestUtil.openStore();
      StoreTestUtil.signIn(server, "1", "ann@example.com");
      FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());
      FaceRecService.getInstance(injector).init();
      // Registers MediaStoreStandIn for the MediaStore authority, so the insert on the next line
      // goes to it.
      Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
      // The device photo is the same drawing, taken at 8,000 seconds, which is stored as 8,000,000
      // milliseconds.
      FacePhotos.addToMediaStore(FacePhotos.write(folder.newFile("IMG_0002.jpg")), 8_000);

      LocalAssetsScanner.getInstance(injector).requestScan();

      // Fails after ten seconds if no suggestion for fb:2 appears.
      StoreTestUtil.await(() -> dataManager.peopleSuggestionOfUser("fb:2") != null);
    } finally {
      AppDriver.stopBackend(server);
    }
  }

  /**
   * Posts a JSON body and parses the reply; an error status makes getInputStream throw
   * IOException.
   */
  private static JsonNode post(String url, String body) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    connection.setDoOutput(true);
    connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
    return new ObjectMapper().readTree(connection.getInputStream());
  }
}
