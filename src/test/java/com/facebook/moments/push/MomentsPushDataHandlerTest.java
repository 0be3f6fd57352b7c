/*
 * Plays out a comment push from start to end against a local backend with two befriended accounts.
 * Over HTTP, the first user creates a shared folder with one photo and uploads its file. The app
 * then signs in as that user and is closed, and the second user posts a comment on the photo. A
 * push broadcast with an empty message must post nothing. A comment push starts a fetch service,
 * which the test runs. After that a notification with the push text must appear. Opening it must
 * show a popover whose comment list ends with the posted text. The app is closed and the backend
 * stopped in finally.
 */
package com.facebook.moments.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.auth.login.PreferencesCleaner;
import com.facebook.inject.FbInjector;
import com.facebook.moments.MomentsApplication;
import com.facebook.moments.data.CloudMutationsService;
import com.facebook.moments.data.facerec.FacePhotos;
import com.facebook.moments.start.AppDriver;
import com.facebook.push.fbpushdata.PushDataReceiver;
import com.facebook.widget.popover.PopoverFragment;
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

@RunWith(RobolectricTestRunner.class)
@Config(application = MomentsApplication.class) // the manifest's application
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MomentsPushDataHandlerTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Bob comments on Ann's photo while she is away from the app: the push service's message shows
   * in the tray once the fetch it starts brings the comment, and opening it shows the comments.
   * A push with an empty message shows nothing.
   */
  @Test
  public void aCommentPushShowsANotificationThatOpensThePhotosComments() throws Exception {
    File accounts = folder.newFile("accounts.json");
    // Both accounts come from AppDriver.account, with password "pw" and picture "face.jpg"; the
    // friends entry pairs ids 1 and 2.
    Files.write(accounts.toPath(), ("{\"accounts\": [" + AppDriver.account(1, "Ann", "Lee") + ", "
        + AppDriver.account(2, "Bob", "Ray") + "], \"friends\": [[\"1\", \"2\"]]}")
        .getBytes(StandardCharsets.UTF_8));
    // The file is written next to the accounts file, where the accounts' picture field names it.
    FacePhotos.write(folder.newFile("face.jpg"));
    BackendServer server = AppDriver.startBackend(accounts.toPath());
    try {
      // The folder mutation is sent as user 1 and shares the folder and its photo p1 with user 2.
      post(server.url() + "/sync", "{\"user\": \"fb:1\", \"mutations\": [{\"id\": \"m1\","
          + " \"op\": \"createFolder\", \"folder\": \"f\", \"title\": \"Beach\","
          + " \"users\": [\"fb:2\"], \"photos\": [{\"uuid\": \"p1\"}]}]}");
      // The upload fetches a token for the first account and sends the file's bytes as photo p1.
      upload(server, "p1", FacePhotos.write(folder.newFile("p1.jpg")));
      Application app = RuntimeEnvironment.getApplication();
      PreferencesCleaner.getInstance(FbInjector.get(app)).clearPrivacyCriticalPrefs();
      // Signing in and closing the app leaves the user signed in but no screen open, as when the
      // user is away from the app.
      AppDriver.logIn(AppDriver.launchApp(), "ann@example.com", "pw");
      AppDriver.closeApp();
      // The comment c1 is posted on p1 as user 2, and the push below names this message id as its
      // uuid.
      post(server.url() + "/sync", "{\"user\": \"fb:2\", \"mutations\": [{\"id\": \"m2\","
          + " \"op\": \"message\", \"photo\": \"p1\", \"messageId\": \"c1\","
          + " \"text\": \"Nice one\"}]}");

      NotificationManager notifications =
          (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
      app.sendBroadcast(new Intent(PushDataReceiver.ACTION).putExtra("message", ""));
      AppDriver.idle();
      // An empty message must leave the tray with no notification.
      assertEquals(0, shadowOf(notifications).size());
      app.sendBroadcast(new Intent(PushDataReceiver.ACTION)
          .putExtra("message", "Bob commented on your photo")
          .putExtra("type", "moments_photo_comment").putExtra("uuid", "c1"));
      AppDriver.idle();
      // Other services may be started first, so started services are skipped until the one that
      // fetches mutations.
      Intent fetch = shadowOf(app).getNextStartedService();
      while (!fetch.getComponent().getClassName().equals(CloudMutationsService.class.getName())) {
        fetch = shadowOf(app).getNextStartedService();
      }
      // The fetch service is run by hand with flags 0 and start id 1, since Robolectric only
      // records the start.
      Robolectric.buildService(CloudMutationsService.class, fetch).create().startCommand(0, 1);
      // The notification appears only once the fetch has brought the comment.
      AppDriver.await(() -> shadowOf(notifications).size() == 1);
      Notification shown = shadowOf(notifications).getAllNotifications().get(0);
      assertEquals("Bob commented on your photo", shadowOf(shown).getContentText().toString());

      // Sends the notification's pending intent and follows the activities it starts, as a tap
      // would.
      FragmentActivity opened = (FragmentActivity) AppDriver.open(shown.contentIntent);

      AppDriver.await(() -> opened.getSupportFragmentManager()
          .findFragmentByTag(PopoverFragment.FRAGMENT_TAG) != null);
      // The comment list lives in the popover's child fragment inside its popover container.
      ListView comments = (ListView) ((PopoverFragment) opened.getSupportFragmentManager()
          .findFragmentByTag(PopoverFragment.FRAGMENT_TAG)).getChildFragmentManager()
          .findFragmentById(R.id.popover_container).getView().findViewById(R.id.comments_list);
      AppDriver.await(() -> comments.getAdapter().getCount() > 0);
      // The last adapter item is expected to be the newest comment.
      View comment = comments.getAdapter().getView(comments.getAdapter().getCount() - 1, null,
          comments);
      assertEquals("Nice one",
          ((TextView) comment.findViewById(R.id.comment_text)).getText().toString());
    } finally {
      AppDriver.closeApp();
      AppDriver.stopBackend(server);
    }
  }

  private static void upload(BackendServer server, String photo, File file) throws IOException {
    // Signs in as the first account over HTTP and takes the token field of the JSON reply.
    String token = post(server.url() + "/login",
        "{\"email\": \"ann@example.com\", \"password\": \"pw\"}").get("token").asText();
    HttpURLConnection upload =
        (HttpURLConnection) new URL(server.url() + "/upload?photo=" + photo).openConnection();
    upload.setDoOutput(true);
    // The upload is authorized with that token under the OAuth scheme.
    upload.setRequestProperty("Authorization", "OAuth " + token);
    upload.getOutputStream().write(Files.readAllBytes(file.toPath()));
    // Opening the response stream sends the request and waits for the reply; nothing is read from
    // it.
    upload.getInputStream().close();
  }

  private static JsonNode post(String url, String body) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    connection.setDoOutput(true);
    connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
    // The reply body is parsed as JSON; a reply that is not JSON makes readTree throw.
    return new ObjectMapper().readTree(connection.getInputStream());
  }
}
