/*
 * Tests the search screen inside the full app. Setup writes three accounts, has fb:3 create a
 * moment with fb:1 through a raw /sync post, logs fb:1 in, finishes the tutorial and opens search.
 * It then keeps the search fragment's text field and result list. The tests set text on the field,
 * read the list's adapter straight away, and follow screen changes through the transition
 * manager's current tag.
 */
package com.facebook.moments.ui.search;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.auth.login.PreferencesCleaner;
import com.facebook.inject.FbInjector;
import com.facebook.moments.MomentsApplication;
import com.facebook.moments.start.AppDriver;
import com.facebook.moments.ui.folder.FolderCardView;
import com.facebook.moments.ui.sync.SyncViewPagerTabs;
import com.facebook.moments.ui.transition.TransitionManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
// The manifest's application, on a phone's screen.
@Config(application = MomentsApplication.class, qualifiers = "w360dp-h740dp")
public class SearchFragmentTest {
  /**
   * Holds the accounts file for the backend and is removed after each test.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private BackendServer server;
  private TransitionManager transitionManager;
  private FragmentActivity activity;
  private EditText field;
  private ListView results;

  /**
   * Ann, friends with Alice and Bob and in Bob's moment, logs in and opens search from the sync
   * tab's search field.
   */
  @Before
  public void openSearch() throws Exception {
    Path accounts = folder.newFile("accounts.json").toPath();
    Files.write(accounts, ("{\"accounts\": [" + AppDriver.account(1, "Ann", "Lee") + ", "
        + AppDriver.account(2, "Alice", "Lee") + ", " + AppDriver.account(3, "Bob", "Stone")
        + "], \"friends\": [[\"1\", \"2\"], [\"1\", \"3\"]]}").getBytes(StandardCharsets.UTF_8));
    server = AppDriver.startBackend(accounts);
    // Posts as fb:3 with no token, creating the "Picnic" moment that fb:1 is a member of.
    HttpURLConnection sync = (HttpURLConnection) new URL(server.url() + "/sync").openConnection();
    sync.setDoOutput(true);
    sync.getOutputStream().write(("{\"user\": \"fb:3\", \"mutations\": [{\"id\": \"m1\","
        + " \"op\": \"createFolder\", \"folder\": \"f\", \"title\": \"Picnic\","
        + " \"users\": [\"fb:1\"], \"photos\": []}]}").getBytes(StandardCharsets.UTF_8));
    // Reading the response and then closing it completes the request before login starts.
    sync.getInputStream().close();
    // Clears the privacy-critical preferences before logging in.
    PreferencesCleaner.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()))
        .clearPrivacyCriticalPrefs();
    activity = (FragmentActivity) AppDriver.logIn(AppDriver.launchApp(), "ann@example.com", "pw");
    AppDriver.finishTutorial(activity);
    transitionManager = TransitionManager.getInstance(FbInjector.get(activity));

    activity.findViewById(R.id.search_view).performClick();
    AppDriver.await(() -> "Search".equals(transitionManager.getCurrentTag()));
    // Looks the field and list up inside the search fragment's view, because the activity's own
    // search_view is the one clicked above.
    View search = activity.getSupportFragmentManager().findFragmentByTag("Search").getView();
    field = (EditText) search.findViewById(R.id.search_view);
    results = (ListView) search.findViewById(R.id.search_listview);
  }

  @After
  public void closeApp() {
    AppDriver.closeApp();
    AppDriver.stopBackend(server);
  }

  /** Back from her photos and from search, a moment of the sync tab opens. */
  @Test
  public void aFriendIsFoundByTheStartOfHerNameAndOpensHerPhotos() {
    field.setText("ali");

    // "ali" matches only the account whose first name starts with it; the other two names do not.
    assertEquals(1, results.getAdapter().getCount());
    TextView label = (TextView) results.getAdapter().getView(0, null, results)
        .findViewById(R.id.search_row_label);
    assertEquals("Alice Lee", label.getText().toString());

    // Clicks position 0 without a row view, which opens that friend's photos on the permalink
    // screen.
    results.performItemClick(null, 0, 0);
    AppDriver.await(() -> "FolderPermalinkFragment".equals(transitionManager.getCurrentTag()));
    activity.onBackPressed();
    AppDriver.await(() -> "Search".equals(transitionManager.getCurrentTag()));
    activity.onBackPressed();
    // A null tag means the back presses have returned to the app's tabs.
    AppDriver.await(() -> transitionManager.getCurrentTag() == null);

    ((ViewPager) activity.findViewById(R.id.view_pager))
        .setCurrentItem(SyncViewPagerTabs.TAB_FOLDERS.ordinal());
    // Opens a moment from the folders tab to show that the tabs still work after leaving search.
    AppDriver.views(activity.findViewById(R.id.grid_view), FolderCardView.class).get(0)
        .performClick();
    AppDriver.await(() -> "FolderPermalinkFragment".equals(transitionManager.getCurrentTag()));
  }

  @Test
  public void anEmptyQueryListsNothing() {
    // A first query that returns one result shows the list can fill, so the zero count below comes
    // from the emptied text.
    field.setText("bo");
    assertEquals(1, results.getAdapter().getCount());

    field.setText("");

    assertEquals(0, results.getAdapter().getCount());
  }
}
