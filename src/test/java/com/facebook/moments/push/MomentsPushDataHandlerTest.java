package com.facebook.moments.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.facebook.common.init.AppInitLockHelper;
import com.facebook.inject.FbInjector;
import com.facebook.moments.MomentsActivity;
import com.facebook.moments.data.CloudMutationsService;
import com.facebook.moments.data.StoreTestUtil;
import com.facebook.moments.data.facerec.FacePhotos;
import com.facebook.moments.notification.NotificationConstants.NotificationType;
import com.facebook.moments.notification.NotificationUtil;
import com.facebook.moments.start.AppDriver;
import com.facebook.push.PushProperty;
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
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MomentsPushDataHandlerTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Bob comments on Ann's photo and the push comes before Ann's store holds the comment: the push
   * waits until the cloud fetch (started as the push's manager starts it) brings the comment.
   */
  @Test
  public void aCommentPushShowsANotificationThatOpensTheAppOnIt() throws Exception {
    File accounts = folder.newFile("accounts.json");
    Files.write(accounts.toPath(), ("{\"accounts\": [{\"id\": \"1\","
        + " \"email\": \"ann@example.com\", \"password\": \"pw\"}, {\"id\": \"2\","
        + " \"email\": \"bob@example.com\", \"password\": \"pw\"}],"
        + " \"friends\": [[\"1\", \"2\"]]}").getBytes(StandardCharsets.UTF_8));
    BackendServer server = AppDriver.startBackend(accounts.toPath());
    try {
      post(server.url() + "/sync", "{\"user\": \"fb:1\", \"mutations\": [{\"id\": \"m1\","
          + " \"op\": \"createFolder\", \"folder\": \"f\", \"title\": \"Beach\","
          + " \"users\": [\"fb:2\"], \"photos\": [{\"uuid\": \"p1\"}]}]}");
      StoreTestUtil.openStore();
      AppInitLockHelper.markInitialized();
      StoreTestUtil.signIn(server, "1", "ann@example.com");
      upload(server, "p1", FacePhotos.write(folder.newFile("p1.jpg")));
      post(server.url() + "/sync", "{\"user\": \"fb:2\", \"mutations\": [{\"id\": \"m2\","
          + " \"op\": \"message\", \"photo\": \"p1\", \"messageId\": \"c1\","
          + " \"text\": \"Nice one\"}]}");
      Application app = RuntimeEnvironment.getApplication();

      MomentsPushDataHandler.getInstance(FbInjector.get(app)).handlePushData(
          new ObjectMapper().readTree("{\"message\": \"Bob commented on your photo\","
              + " \"type\": \"moments_photo_comment\", \"uuid\": \"c1\"}"),
          new PushProperty("mqtt", "push1", System.currentTimeMillis()));
      NotificationManager notifications =
          (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
      StoreTestUtil.await(() -> true);
      assertEquals(0, shadowOf(notifications).size());
      CloudMutationsService.startFetch(app, true);
      Intent fetch = shadowOf(app).getNextStartedService();
      while (!fetch.getComponent().getClassName().equals(CloudMutationsService.class.getName())) {
        fetch = shadowOf(app).getNextStartedService();
      }
      Robolectric.buildService(CloudMutationsService.class, fetch).create().startCommand(0, 1);

      StoreTestUtil.await(() -> shadowOf(notifications).size() == 1);
      Notification shown = shadowOf(notifications).getAllNotifications().get(0);
      Intent open = shadowOf(shown.contentIntent).getSavedIntent();
      assertEquals(MomentsActivity.class.getName(), open.getComponent().getClassName());
      assertEquals("c1", NotificationUtil.getNotificationId(open));
      assertEquals(NotificationType.MOMENTS_PHOTO_COMMENT, NotificationUtil.getNotificationType(open));
    } finally {
      AppDriver.stopBackend(server);
    }
  }

  private static void upload(BackendServer server, String photo, File file) throws IOException {
    String token = post(server.url() + "/login",
        "{\"email\": \"ann@example.com\", \"password\": \"pw\"}").get("token").asText();
    HttpURLConnection upload =
        (HttpURLConnection) new URL(server.url() + "/upload?photo=" + photo).openConnection();
    upload.setDoOutput(true);
    upload.setRequestProperty("Authorization", "OAuth " + token);
    upload.getOutputStream().write(Files.readAllBytes(file.toPath()));
    upload.getInputStream().close();
  }

  private static JsonNode post(String url, String body) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    connection.setDoOutput(true);
    connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
    return new ObjectMapper().readTree(connection.getInputStream());
  }
}
