package com.facebook.moments.ui.peoplepicker;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.moments.data.StoreTestUtil;
import com.facebook.moments.ui.syncpicker.SyncPickerFragment;
import com.facebook.moments.ui.transition.TransitionManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PeoplePickerSearchTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void searchingPartOfANameListsOnlyTheFriendsWhoMatch() throws Exception {
    ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg",
        folder.newFile("face.jpg"));
    File accounts = folder.newFile("accounts.json");
    Files.write(accounts.toPath(), ("{\"accounts\": ["
        + "{\"id\": \"1\", \"email\": \"ann@example.com\", \"password\": \"pw\", \"picture\": \"face.jpg\","
        + " \"firstName\": \"Ann\", \"lastName\": \"Lee\"},"
        + "{\"id\": \"2\", \"email\": \"bob@example.com\", \"password\": \"pw\", \"picture\": \"face.jpg\","
        + " \"firstName\": \"Bob\", \"lastName\": \"Jones\"},"
        + "{\"id\": \"3\", \"email\": \"joan@example.com\", \"password\": \"pw\", \"picture\": \"face.jpg\","
        + " \"firstName\": \"Joan\", \"lastName\": \"Park\"},"
        + "{\"id\": \"4\", \"email\": \"carl@example.com\", \"password\": \"pw\", \"picture\": \"face.jpg\","
        + " \"firstName\": \"Carl\", \"lastName\": \"Brown\"}],"
        + " \"friends\": [[\"1\", \"2\"], [\"1\", \"3\"], [\"1\", \"4\"]]}")
        .getBytes(StandardCharsets.UTF_8));
    BackendServer server = BackendServer.start(accounts.toPath());
    System.setProperty(BackendServer.URL_PROPERTY, server.url());
    try {
      StoreTestUtil.openStore();
      FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
      activity.setContentView(R.layout.moments_activity);
      SyncPickerFragment.launchSyncPhotos(TransitionManager.getInstance(FbInjector.get(activity)),
          "SyncTabFragment", null, "test");
      StoreTestUtil.await(() -> activity.findViewById(R.id.people_list) != null);
      ListView people = (ListView) activity.findViewById(R.id.people_list);
      StoreTestUtil.await(() -> names(people).size() == 3);

      ((EditText) activity.findViewById(R.id.search_edit_text)).setText("jo");

      StoreTestUtil.await(() -> names(people).size() == 2);
      assertEquals(List.of("Bob Jones", "Joan Park"), names(people));
    } finally {
      System.clearProperty(BackendServer.URL_PROPERTY);
      server.stop();
    }
  }

  private static List<String> names(ListView list) {
    List<String> names = new ArrayList<>();
    ListAdapter adapter = list.getAdapter();
    for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
      if (adapter.getItem(i) instanceof PeoplePickerPeopleItem) {
        PeoplePickerPeopleItem item = (PeoplePickerPeopleItem) adapter.getItem(i);
        names.add(item.getUser().getFirstName() + " " + item.getUser().getLastName());
      }
    }
    names.sort(null);
    return names;
  }
}
