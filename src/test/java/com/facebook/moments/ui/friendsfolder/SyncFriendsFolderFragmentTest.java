package com.facebook.moments.ui.friendsfolder;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.moments.data.StoreTestUtil;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.start.AppDriver;
import com.facebook.moments.ui.search.SearchFragment;
import com.facebook.moments.ui.transition.TransitionManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SyncFriendsFolderFragmentTest {

  /** Alice shares a photo with Ann; Ann finds her friends' photos by search; they list Alice and open her photos. */
  @Test
  public void aFriendWithSharedPhotosIsListedAndOpensHerPhotos() throws Exception {
    Path accounts = Files.createTempFile("accounts", ".json");
    Files.write(accounts, ("{\"accounts\": [{\"id\": \"1\", \"email\": \"ann@example.com\"},"
        + " {\"id\": \"2\", \"email\": \"alice@example.com\", \"firstName\": \"Alice\","
        + " \"lastName\": \"Lee\", \"picture\": \"alice.jpg\"}],"
        + " \"friends\": [[\"1\", \"2\"]]}").getBytes(StandardCharsets.UTF_8));
    // The backend must be running before the mutation is posted and before the store synchronizes
    // against it.
    BackendServer server = AppDriver.startBackend(accounts);
    try {
      // The mutation goes straight to the backend's /sync endpoint as user fb:2, so the app only
      // learns of the shared moment through its own synchronize call.
      HttpURLConnection alice =
          (HttpURLConnection) new URL(server.url() + "/sync").openConnection();
      alice.setDoOutput(true);
      alice.getOutputStream().write(("{\"user\": \"fb:2\", \"mutations\": [{\"id\": \"m1\","
          + " \"op\": \"createFolder\", \"folder\": \"f1\", \"title\": \"Lake\","
          + " \"users\": [\"fb:1\"], \"photos\": [{\"uuid\": \"p1\", \"assetIdentifier\": \"a1\","
          + " \"date\": 5000, \"width\": 640, \"height\": 480}]}]}")
          .getBytes(StandardCharsets.UTF_8));
      // Checking for 200 here makes a refused mutation fail at its cause and not at a later wait.
      assertEquals(200, alice.getResponseCode());
      SyncDataManager dataManager = StoreTestUtil.openStore();
      dataManager.synchronize();
      // One people folder is expected, because the only shared moment comes from the one friend.
      StoreTestUtil.await(() -> dataManager.peopleFolders().size() == 1);

      FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
      activity.setContentView(R.layout.moments_activity);
      TransitionManager transitionManager = TransitionManager.getInstance(FbInjector.get(activity));
      // The search screen is shown over the tag "SyncTabFragment"; typing "friends" and clicking
      // position 0 expects the first result to be the entry that lists friends.
      SearchFragment.show(transitionManager, "SyncTabFragment");
      ((EditText) activity.findViewById(R.id.search_view)).setText("friends");
      ((ListView) activity.findViewById(R.id.search_listview)).performItemClick(null, 0, 0);
      ListView list = (ListView) activity.findViewById(R.id.list_view);
      // The list should hold one row: the one friend who shared photos.
      StoreTestUtil.await(() -> list.getChildCount() == 1);
      View row = list.getChildAt(0);
      assertEquals("Alice Lee",
          ((TextView) row.findViewById(R.id.user_name)).getText().toString());

      // The see-all button of that friend's row is what leads on to the permalink the wait below
      // expects.
      row.findViewById(R.id.see_all_button).performClick();

      StoreTestUtil.await(
          () -> "FolderPermalinkFragment".equals(transitionManager.getCurrentTag()));
    } finally {
      AppDriver.stopBackend(server);
    }
  }
}
