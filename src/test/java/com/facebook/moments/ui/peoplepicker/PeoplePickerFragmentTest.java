/*
 * Robolectric tests of the people tab in the sync picker, run against a local backend seeded with
 * one account that has three friends. Setup writes the accounts file into a per-test temporary
 * folder and starts the backend and the store. It then launches the picker with a listener that
 * records every list of users reported, and waits until three names are listed. The tests read the
 * list through names and find the title bar's button by searching the view tree. Teardown destroys
 * the screen and then stops the backend.
 */
package com.facebook.moments.ui.peoplepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.moments.data.StoreTestUtil;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.start.AppDriver;
import com.facebook.moments.ui.allphotos.SyncEventListener;
import com.facebook.moments.ui.syncpicker.SyncPickerFragment;
import com.facebook.moments.ui.titlebar.TitleBarButton;
import com.facebook.moments.ui.transition.TransitionManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.backend.BackendServer;

/** The sync picker's people tab, opened as the photo picker opens it to start a sync. */
@RunWith(RobolectricTestRunner.class)
public class PeoplePickerFragmentTest {
  /**
   * JUnit deletes this folder and its files after each test.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private BackendServer server;
  private ActivityController<FragmentActivity> screen;
  private FragmentActivity activity;
  private ListView people;
  /**
   * Each onUsersUpdated call appends its users here, so an empty list means the picker reported
   * nobody.
   */
  private final List<List<SyncXPlatUser>> picked = new ArrayList<>();

  @Before
  public void openPicker() throws Exception {
    ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg",
        folder.newFile("face.jpg"));
    File accounts = folder.newFile("accounts.json");
    // Account 1 is friends with each of the three others, and those three are not friends with one
    // another.
    Files.write(accounts.toPath(), ("{\"accounts\": [" + AppDriver.account(1, "Ann", "Lee") + ","
        + AppDriver.account(2, "Bob", "Jones") + "," + AppDriver.account(3, "Joan", "Park") + ","
        + AppDriver.account(4, "Carl", "Brown") + "],"
        + " \"friends\": [[\"1\", \"2\"], [\"1\", \"3\"], [\"1\", \"4\"]]}")
        .getBytes(StandardCharsets.UTF_8));
    server = AppDriver.startBackend(accounts.toPath());
    StoreTestUtil.openStore();
    screen = Robolectric.buildActivity(FragmentActivity.class).setup();
    activity = screen.get();
    activity.setContentView(R.layout.moments_activity);
    SyncPickerFragment.launchSyncPhotos(TransitionManager.getInstance(FbInjector.get(activity)),
        "SyncTabFragment", new SyncEventListener() {
          @Override
          public void onUsersUpdated(List<SyncXPlatUser> users) {
            picked.add(users);
          }
        }, "test");
    StoreTestUtil.await(() -> activity.findViewById(R.id.people_list) != null);
    people = (ListView) activity.findViewById(R.id.people_list);
    // Waits for three distinct names, matching the three friendships in the accounts file.
    StoreTestUtil.await(() -> names(people).size() == 3);
  }

  /** Closes the screen, so that its lists leave the store (which outlives a test). */
  @After
  public void stopServer() {
    screen.pause().stop().destroy();
    AppDriver.stopBackend(server);
  }

  @Test
  public void searchingPartOfANameListsOnlyTheFriendsWhoMatch() {
    ((EditText) activity.findViewById(R.id.search_edit_text)).setText("jo");

    // "jo" matches part of two of the three friends' names, and not the third.
    StoreTestUtil.await(() -> names(people).size() == 2);
    assertEquals(List.of("Bob Jones", "Joan Park"), names(people));

    // Both words match Joan Park, who is still listed once.
    ((EditText) activity.findViewById(R.id.search_edit_text)).setText("joan p");
    StoreTestUtil.await(() -> !names(people).contains("Bob Jones"));
    assertEquals(List.of("Joan Park"), names(people));
    // names removes duplicates, so the raw rows are counted here to show that the person takes
    // only one row.
    ListAdapter rows = people.getAdapter();
    int joanRows = 0;
    for (int i = 0; i < rows.getCount(); i++) {
      joanRows += rows.getItem(i) instanceof PeoplePickerPeopleItem ? 1 : 0;
    }
    assertEquals(1, joanRows);
  }

  @Test
  public void withNobodyPickedSyncDoesNotGoOn() {
    // The button is pressed before anyone is chosen, and the listener must not have been called.
    findButton(activity.findViewById(R.id.sync_picker_fragment_container)).performClick();

    assertTrue(picked.isEmpty());
    int row = 0;
    // Skips rows that are not people, such as headers, to reach the first person; setup's wait for
    // three names makes sure one exists.
    while (!(people.getAdapter().getItem(row) instanceof PeoplePickerPeopleItem)) {
      row++;
    }
    // A ListView keeps child views only for visible rows, so the adapter position becomes a child
    // index by subtracting the first visible position. For example, with row 0 visible first and
    // the first person at row 1, child 1 is clicked.
    people.getChildAt(row - people.getFirstVisiblePosition()).performClick();
    findButton(activity.findViewById(R.id.sync_picker_fragment_container)).performClick();
    // Once one friend is chosen, pressing the button reports a list of exactly one user.
    StoreTestUtil.await(() -> !picked.isEmpty());
    assertEquals(1, picked.get(0).size());
  }

  /**
   * Searches the tree depth first and returns the first TitleBarButton, or null when there is
   * none.
   */
  private static View findButton(View view) {
    if (view instanceof TitleBarButton) {
      return view;
    }
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = findButton(group.getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static List<String> names(ListView list) {
    List<String> names = new ArrayList<>();
    ListAdapter adapter = list.getAdapter();
    // A null adapter gives an empty list, so the waits on its size keep polling instead of
    // throwing.
    for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
      if (adapter.getItem(i) instanceof PeoplePickerPeopleItem) {
        PeoplePickerPeopleItem item = (PeoplePickerPeopleItem) adapter.getItem(i);
        names.add(item.getUser().getFirstName() + " " + item.getUser().getLastName());
      }
    }
    // A friend can stand both under recent friends and in the whole list.
    return names.stream().distinct().sorted().toList();
  }
}
