/*
 * Runs the share flow end to end in Robolectric against a local backend started from a temporary
 * accounts file, and separately checks the picker's row grouping. The main test writes three
 * located photos and scans them into the store. It then opens see-all from the sync tab's empty
 * card, picks two photos, picks the one friend and confirms. Finally it waits for a folder that
 * did not exist before and checks its two photos and two members. The backend is stopped in
 * finally, even when a wait or assertion fails.
 */
package com.facebook.moments.ui.photopicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.moments.data.CachedDataStore;
import com.facebook.moments.data.StoreTestUtil;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.data.localassets.LocalAssetsScanner;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolderThumb;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoCollection;
import com.facebook.moments.start.AppDriver;
import com.facebook.moments.ui.base.SyncPhotoThumbnailView;
import com.facebook.moments.ui.listview.SyncListViewRow;
import com.facebook.moments.ui.listview.SyncPhotoRow;
import com.facebook.moments.ui.peoplepicker.PeoplePickerPeopleItem;
import com.facebook.moments.ui.suggestion.SuggestionUnitsFragment;
import com.facebook.moments.ui.titlebar.TitleBarButton;
import com.facebook.moments.ui.transition.TransitionManager;
import com.google.common.collect.ImmutableList;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.backend.BackendServer;
import standin.geocoder.GeocoderStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderStandIn.class)
public class StartSyncTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void twoPickedPhotosAndOnePickedFriendMakeANewMoment() throws Exception {
    File face = folder.newFile("face.jpg");
    // A 4×4 JPEG gives the file real image content.
    ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", face);
    File accounts = folder.newFile("accounts.json");
    // Two accounts, ids 1 and 2, listed as friends of each other; the expected members fb:1 and
    // fb:2 at the end come from these ids.
    Files.write(accounts.toPath(), ("{\"accounts\": [" + AppDriver.account(1, "Ann", "Lee") + ","
        + AppDriver.account(2, "Bob", "Lee") + "], \"friends\": [[\"1\", \"2\"]]}")
        .getBytes(StandardCharsets.UTF_8));
    BackendServer server = AppDriver.startBackend(accounts.toPath());
    try {
      SyncDataManager dataManager = StoreTestUtil.openStore();
      // Registers named places at fixed coordinates for the geocoder shadow installed by the
      // test's config.
      GeocoderStandIn.addPlace("Lisbon", 38.7223, -9.1393);
      GeocoderStandIn.addPlace("Porto", 41.1579, -8.6291);
      double[][] takenAt = {{38.71, -9.13}, {41.16, -8.64}, {10, 10}}; // by Lisbon, Porto; far
      File camera = folder.newFolder("Camera");
      // Each photo gets a modification time one minute (60,000 ms) after the previous one, and the
      // third is taken far from both places, so the header should name only two.
      for (int i = 0; i < 3; i++) {
        File photo = new File(camera, i + ".jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        photo.setLastModified(1_000_000_000_000L + i * 60_000L);
        AppDriver.addPhoto(photo, takenAt[i][0], takenAt[i][1]);
      }
      FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());
      // The sync tab's stores are there before the scan, and take its photos in.
      CachedDataStore.getInstance(injector);
      LocalAssetsScanner.getInstance(injector).requestScan();

      // Folder UUIDs that exist before the flow, so newMoment can pick out the folder it creates.
      List<String> before = new ArrayList<>();
      for (SyncXPlatFolderThumb thumb : dataManager.folderThumbs()) {
        before.add(thumb.getFolder().getObjectUUID());
      }
      FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
      activity.setContentView(R.layout.moments_activity);
      // The sync tab's empty card opens see-all, whose button picks photos to share.
      SuggestionUnitsFragment.open(TransitionManager.getInstance(FbInjector.get(activity)),
          new int[] {0, 100}, 300, ImmutableList.of(), "SyncTabFragment");
      AppDriver.await(() -> activity.findViewById(R.id.add_photos_button) != null);
      activity.findViewById(R.id.add_photos_button).performClick();
      // All three scanned photos must be shown before any are selected.
      AppDriver.await(() -> shown(activity, SyncPhotoThumbnailView.class).size() == 3);
      // The picker's header names the places where the photos were taken.
      TextView places =
          shown(activity, SyncPhotoPickerHeaderView.class).get(0).findViewById(R.id.title2);
      // The order of the two names is not fixed, so the title is split on " and " and compared as
      // a set.
      AppDriver.await(() -> places.isShown() && Set.of(places.getText().toString().split(" and "))
          .equals(Set.of("Lisbon", "Porto")));
      List<SyncPhotoThumbnailView> photos = shown(activity, SyncPhotoThumbnailView.class);
      AppDriver.tapSelectionMark(photos.get(0));
      AppDriver.tapSelectionMark(photos.get(1));
      // nextButton idles first, so the button of the screen just shown is the one clicked.
      nextButton(activity).performClick();

      // Waits for both the list and a friend row, since friendRow gives null until the adapter
      // holds a people item.
      AppDriver.await(() -> activity.findViewById(R.id.people_list) != null
          && friendRow((ListView) activity.findViewById(R.id.people_list)) != null);
      friendRow((ListView) activity.findViewById(R.id.people_list)).performClick();
      nextButton(activity).performClick();
      // The latest alert dialog is taken after the second next click, and its button2 is clicked
      // twice.
      AlertDialog nux = ShadowAlertDialog.getLatestAlertDialog();
      nux.findViewById(R.id.button2).performClick();
      nux.findViewById(R.id.button2).performClick();

      AppDriver.await(() -> newMoment(dataManager, before) != null);
      SyncXPlatFolderThumb moment = newMoment(dataManager, before);
      assertEquals(2, dataManager.photosOfFolder(moment.getFolder().getObjectUUID()).size());
      // Members are compared sorted, so the order they are stored in does not matter.
      assertEquals(ImmutableList.of("fb:1", "fb:2").stream().sorted().toList(),
          moment.getFolder().getOrderedMemberUUIDs().stream().sorted().toList());
    } finally {
      AppDriver.stopBackend(server);
    }
  }

  /**
   * Gives the first folder whose UUID is not in before, or null if there is none; with several new
   * folders, the first in folderThumbs order wins.
   */
  private static SyncXPlatFolderThumb newMoment(SyncDataManager data, List<String> before) {
    for (SyncXPlatFolderThumb thumb : data.folderThumbs()) {
      if (!before.contains(thumb.getFolder().getObjectUUID())) {
        return thumb;
      }
    }
    return null;
  }

  /** The title bar button of the screen in front (the last one built). */
  private static View nextButton(FragmentActivity activity) {
    // Lets pending work run so the new screen's button exists; the last shown button in view-tree
    // order is taken as the front screen's.
    AppDriver.idle();
    List<TitleBarButton> buttons = shown(activity, TitleBarButton.class);
    return buttons.get(buttons.size() - 1);
  }

  private static <T extends View> List<T> shown(FragmentActivity activity, Class<T> type) {
    // Only views that are actually shown are counted, which leaves out those of screens further
    // back.
    return AppDriver.views(activity.getWindow().getDecorView(), type).stream()
        .filter(View::isShown).toList();
  }

  private static View friendRow(ListView list) {
    ListAdapter adapter = list.getAdapter();
    // A null adapter ends the loop at once, and the method gives null.
    for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
      if (adapter.getItem(i) instanceof PeoplePickerPeopleItem) {
        // Adapter positions map to child views by subtracting the first visible position, so item
        // 5 with first visible 3 is child 2. An item scrolled out of view gives null.
        return list.getChildAt(i - list.getFirstVisiblePosition());
      }
    }
    return null;
  }

  /** Four photos fill one row of the picker, and that row ends their group. */
  @Test
  public void aGroupOfFourPhotosEndsOnItsRow() {
    ImmutableList.Builder<SyncXPlatPhoto> photos = ImmutableList.builder();
    for (int i = 0; i < 4; i++) {
      photos.add(SyncXPlatPhoto.newBuilder().setObjectUUID("p" + i).build());
    }
    // Four photos in one collection give two rows, and the photo row at index 1 is expected to be
    // flagged as the last of the group.
    ImmutableList<SyncListViewRow> rows = SyncPhotoPickerRowProcessor.buildRows(ImmutableList.of(
        SyncXPlatPhotoCollection.newBuilder().setPhotos(photos.build()).build()), true, null);
    assertEquals(2, rows.size());
    assertTrue(((SyncPhotoRow) rows.get(1)).isLast());
  }
}
