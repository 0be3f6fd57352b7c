package com.facebook.moments.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.moments.data.CachedDataStore;
import com.facebook.moments.data.StoreTestUtil;
import com.facebook.moments.data.facerec.FacePhotos;
import com.facebook.moments.start.AppDriver;
import com.facebook.moments.ui.transition.TransitionManager;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationTabFragmentTest {
  /**
   * Each test gets a fresh folder; newFile fails if the name already exists there, so
   * accounts.json and the picture file are made once per test.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  /**
   * Set by startServer and show, and torn down by close after each test.
   */
  private BackendServer server;
  private ActivityController<FragmentActivity> screen;

  /** Closes the screen, so that its list leaves the store (which outlives a test). */
  @After
  public void close() {
    // Runs the activity through pause, stop and destroy, in lifecycle order, before the server
    // goes away.
    screen.pause().stop().destroy();
    AppDriver.stopBackend(server);
  }

  /** Bob adds Ann to his moment: her list tells her, and tapping it opens that moment. */
  @Test
  public void anInviteIsListedAndOpensItsMoment() throws Exception {
    // Writes bob.jpg in the same folder as accounts.json, the name the friend's account below
    // gives as its picture.
    FacePhotos.write(folder.newFile("bob.jpg"));
    // The tail closes the accounts array after the first account, adds the friend with id 2, and
    // lists ids 1 and 2 as friends.
    startServer(", {\"id\": \"2\", \"email\": \"bob@example.com\", \"password\": \"pw\","
        + " \"firstName\": \"Bob\", \"picture\": \"bob.jpg\"}], \"friends\": [[\"1\", \"2\"]]}");
    // Posts, as fb:2, a moment titled "Picnic" with folder id "f", the first account as member and
    // no photos; that invite is what should become the one notification.
    HttpURLConnection sync = (HttpURLConnection) new URL(server.url() + "/sync").openConnection();
    sync.setDoOutput(true);
    sync.getOutputStream().write(("{\"user\": \"fb:2\", \"mutations\": [{\"id\": \"m1\","
        + " \"op\": \"createFolder\", \"folder\": \"f\", \"title\": \"Picnic\","
        + " \"users\": [\"fb:1\"], \"photos\": []}]}").getBytes(StandardCharsets.UTF_8));
    // The response is read to its end so the post is complete before the store syncs; the parsed
    // tree itself is not used.
    new ObjectMapper().readTree(sync.getInputStream());
    CachedDataStore dataStore = syncedStore(1);

    FragmentActivity activity = show();
    ListView list = (ListView) activity.findViewById(R.id.notification_list);
    // Exactly one row is expected: the one invite.
    StoreTestUtil.await(() -> list.getChildCount() == 1);
    NotificationItemView row = (NotificationItemView) list.getChildAt(0);
    String text = ((TextView) row.findViewById(R.id.alert_text)).getText().toString();
    // The row text is passed as the assertion message, so a failure shows what the row said.
    assertTrue(text, text.contains("Bob") && text.contains("Picnic"));

    // The tap goes through real touch events at the row's centre, not through performClick.
    tap(row);

    TransitionManager transitions = TransitionManager.getInstance(FbInjector.get(activity));
    StoreTestUtil.await(() -> "FolderPermalinkFragment".equals(transitions.getCurrentTag()));
    // The permalink's argument must be "f", the folder id of the posted moment.
    assertEquals("f", activity.getSupportFragmentManager()
        .findFragmentByTag("FolderPermalinkFragment").getArguments().getString("arg_folder_id"));
    // Opening the notification should mark it read in the store, so this waits on the first
    // notification's read flag.
    StoreTestUtil.await(() -> dataStore.getNotifications().get(0).getIsRead());
  }

  @Test
  public void withNoNotificationsTheListShowsItsEmptyState() throws Exception {
    // "]}" closes the array and object right after the first account: one account and no friends.
    startServer("]}");
    // Waiting for a loaded list of size 0 makes sure the empty state comes from a synced store and
    // not from data that has not loaded yet.
    syncedStore(0);

    FragmentActivity activity = show();

    // The empty view is shown and the list itself is gone.
    assertEquals(View.VISIBLE,
        activity.findViewById(R.id.notification_list_empty_view).getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.notification_list).getVisibility());
  }

  /** Starts the backend stand-in with Ann and the accounts and friends that follow. */
  private void startServer(String rest) throws Exception {
    File accounts = folder.newFile("accounts.json");
    // The JSON stays open after the first account, so the caller's tail must finish the array and
    // the object; a tail of "]}" gives a file with one account.
    Files.write(accounts.toPath(), ("{\"accounts\": [{\"id\": \"1\","
        + " \"email\": \"ann@example.com\", \"password\": \"pw\"}" + rest)
        .getBytes(StandardCharsets.UTF_8));
    server = AppDriver.startBackend(accounts.toPath());
  }

  /** Ann's store once it holds what the server has for her: that many notifications. */
  private static CachedDataStore syncedStore(int notifications) {
    // Syncs a freshly opened store, then watches the CachedDataStore taken from the application's
    // injector.
    StoreTestUtil.openStore().synchronize();
    CachedDataStore dataStore =
        CachedDataStore.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()));
    // The null check keeps the size check from throwing while the store has no notification list
    // yet.
    StoreTestUtil.await(() -> dataStore.getNotifications() != null
        && dataStore.getNotifications().size() == notifications);
    return dataStore;
  }

  /** Opens the notification list over the sync tab, as its bell does. */
  private FragmentActivity show() {
    // Kept in the field so that close can shut the activity down after the test.
    screen = Robolectric.buildActivity(FragmentActivity.class).setup();
    FragmentActivity activity = screen.get();
    activity.setContentView(R.layout.moments_activity);
    // The list is shown over "SyncTabFragment" through the transition manager, not added to the
    // layout directly.
    NotificationTabFragment.show(
        TransitionManager.getInstance(FbInjector.get(activity)), "SyncTabFragment");
    StoreTestUtil.await(() -> true);
    return activity;
  }

  /**
   * Taps the row's centre on screen: for a row at (0, 100) that is 480 by 96, x = 0 + 240 = 240
   * and y = 100 + 48 = 148. The down and the up are 50 ms apart, so the row sees a short press.
   */
  private static void tap(View row) {
    int[] at = new int[2];
    row.getLocationOnScreen(at);
    float x = at[0] + row.getWidth() / 2f;
    float y = at[1] + row.getHeight() / 2f;
    long now = SystemClock.uptimeMillis();
    row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
  }
}
