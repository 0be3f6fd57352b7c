package com.facebook.moments.ui.search;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.moments.data.StoreTestUtil;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.start.AppDriver;
import com.facebook.moments.ui.transition.TransitionManager;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
  private BackendServer server;
  private TransitionManager transitionManager;
  private FragmentActivity activity;
  private EditText field;
  private ListView results;

  /** Ann, friends with Alice and Bob, opens search from the sync tab's search field. */
  @Before
  public void openSearch() throws Exception {
    Path accounts = Files.createTempFile("accounts", ".json");
    Files.write(accounts, ("{\"accounts\": [{\"id\": \"1\", \"email\": \"ann@example.com\"},"
        + " {\"id\": \"2\", \"email\": \"alice@example.com\", \"firstName\": \"Alice\","
        + " \"lastName\": \"Lee\", \"picture\": \"alice.jpg\"},"
        + " {\"id\": \"3\", \"email\": \"bob@example.com\", \"firstName\": \"Bob\","
        + " \"lastName\": \"Stone\", \"picture\": \"bob.jpg\"}],"
        + " \"friends\": [[\"1\", \"2\"], [\"1\", \"3\"]]}").getBytes(StandardCharsets.UTF_8));
    server = AppDriver.startBackend(accounts);
    SyncDataManager dataManager = StoreTestUtil.openStore();
    dataManager.ensureFriendsFetched();
    StoreTestUtil.await(() -> dataManager.friends().size() == 2);

    activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    activity.setContentView(R.layout.moments_activity);
    transitionManager = TransitionManager.getInstance(FbInjector.get(activity));
    SearchFragment.show(transitionManager, "SyncTabFragment");
    field = (EditText) activity.findViewById(R.id.search_view);
    results = (ListView) activity.findViewById(R.id.search_listview);
  }

  @After
  public void stopBackend() {
    AppDriver.stopBackend(server);
  }

  @Test
  public void aFriendIsFoundByTheStartOfHerNameAndOpensHerPhotos() {
    field.setText("ali");

    assertEquals(1, results.getAdapter().getCount());
    TextView label = (TextView) results.getAdapter().getView(0, null, results)
        .findViewById(R.id.search_row_label);
    assertEquals("Alice Lee", label.getText().toString());

    results.performItemClick(null, 0, 0);
    StoreTestUtil.await(() -> "FolderPermalinkFragment".equals(transitionManager.getCurrentTag()));
  }

  @Test
  public void anEmptyQueryListsNothing() {
    field.setText("bo");
    assertEquals(1, results.getAdapter().getCount());

    field.setText("");

    assertEquals(0, results.getAdapter().getCount());
  }
}
