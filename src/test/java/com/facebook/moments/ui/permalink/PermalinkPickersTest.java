/*
 * Drives a moment's permalink through its pickers in Robolectric, against a local BackendServer
 * and a real data store. Setup writes three accounts, links fb:1 as a friend of both fb:2 and
 * fb:3, adds three camera photos, creates a moment shared with fb:2 that holds two of them, and
 * opens it through showMoment. Each test works the UI by clicks and taps. It then waits until the
 * data manager or the backend's sync answer shows the result. The server, dataManager, folderId,
 * screen, activity and permalink fields are shared by all steps, and showMoment replaces the last
 * three whenever it opens a new screen.
 */
package com.facebook.moments.ui.permalink;

import static com.facebook.moments.start.AppDriver.tap;
import static com.facebook.moments.start.AppDriver.tapSelectionMark;
import static com.facebook.moments.start.AppDriver.views;
import static com.facebook.moments.ui.permalink.FolderPermalinkFragmentTest.findText;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.moments.data.CachedDataStore;
import com.facebook.moments.data.StoreTestUtil;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.data.localassets.LocalAssetsScanner;
import com.facebook.moments.logging.SyncActionSource;
import com.facebook.moments.media.SyncLocalMediaLoader;
import com.facebook.moments.model.xplat.SyncXPlatSyncInterface;
import com.facebook.moments.model.xplat.generated.SyncXPlatAugmentedLocalPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.start.AppDriver;
import com.facebook.moments.ui.base.SyncPhotoThumbnailView;
import com.facebook.moments.ui.bottomsheet.PhotoActionSpec;
import com.facebook.moments.ui.folder.FolderCardView;
import com.facebook.moments.ui.nux.SyncNuxUtil;
import com.facebook.moments.ui.titlebar.TitleBarButton;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.ImmutableList;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.backend.BackendServer;
import standin.cloud.CloudData;

/** A moment's permalink opens the photo picker to add photos and the people picker to invite. */
@RunWith(RobolectricTestRunner.class)
public class PermalinkPickersTest {
  /**
   * Gives each test a fresh directory for the accounts file, the pictures and the Camera folder,
   * so no files carry over between tests.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private BackendServer server;
  private SyncDataManager dataManager;
  private String folderId;
  private ActivityController<FragmentActivity> screen;
  private FragmentActivity activity;
  private FolderPermalinkFragment permalink;

  /** Ann shares a moment of two of her three local photos with Bob, and opens it. */
  @Before
  public void openMoment() throws Exception {
    ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", folder.newFile("face.jpg"));
    File accounts = folder.newFile("accounts.json");
    // The friend pairs link fb:1 with fb:2 and fb:1 with fb:3 but not fb:2 with fb:3, so fb:3
    // starts outside the moment and can be invited.
    Files.write(accounts.toPath(), ("{\"accounts\": [" + AppDriver.account(1, "Ann", "Lee") + "," + AppDriver.account(2, "Bob", "Lee")
        + "," + AppDriver.account(3, "Carl", "Lee") + "], \"friends\": [[\"1\", \"2\"], [\"1\", \"3\"]]}")
        .getBytes(StandardCharsets.UTF_8));
    server = AppDriver.startBackend(accounts.toPath());
    dataManager = StoreTestUtil.openStore();
    dataManager.synchronize();
    // Waits until the store knows fb:3, so that the people picker can list that user later.
    StoreTestUtil.await(() -> dataManager.userByUuid("fb:3") != null);
    File camera = folder.newFolder("Camera");
    for (int i = 0; i < 3; i++) {
      File photo = new File(camera, i + ".jpg");
      ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
      // Spaces the modification times 60,000 ms apart, so each of the three photos has a distinct
      // time.
      photo.setLastModified(1_000_000_000_000L + i * 60_000L);
      AppDriver.addPhoto(photo);
    }
    FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());
    ImmutableList.Builder<SyncXPlatPhoto> photos = ImmutableList.builder();
    for (SyncXPlatAugmentedLocalPhoto local
        : SyncLocalMediaLoader.getInstance(injector).loadSynchronously().subList(0, 2)) {
      photos.add(local.getPhoto());
    }
    // The instance is fetched and not kept; it exists before the scan and the folder are created.
    CachedDataStore.getInstance(injector);
    LocalAssetsScanner.getInstance(injector).requestScan();
    folderId = dataManager.createFolder("Trip", ImmutableList.of("fb:2"), photos.build(), null,
        new SyncActionSource(null, SyncXPlatSyncInterface.PERMALINK_PICKER)).getFolderUUID();
    // createFolder returns before the photos are in the store, so this waits for both.
    StoreTestUtil.await(() -> dataManager.photosOfFolder(folderId).size() == 2);

    showMoment("Trip");
  }

  /** Opens the moments tab in a new screen, and the moment with the title there. */
  private void showMoment(String title) {
    // Builds a new activity on each call; the caller must destroy the previous screen first, as
    // the copy test does before reopening.
    screen = Robolectric.buildActivity(FragmentActivity.class).setup();
    activity = screen.get();
    activity.setContentView(R.layout.moments_activity);
    activity.getSupportFragmentManager().beginTransaction()
        .add(R.id.fragment_container, new FolderPermalinkFragmentTest.TabHost(), "SyncTabFragment")
        .commitNow();
    // The lookup is repeated after the wait because the lambda's result is not kept.
    StoreTestUtil.await(() -> findText(activity.getWindow().getDecorView(), title) != null);
    View card = findText(activity.getWindow().getDecorView(), title);
    // Climbs from the title text to its card; the text must sit inside a FolderCardView, or the
    // loop leaves the view tree.
    while (!(card instanceof FolderCardView)) {
      card = (View) card.getParent();
    }
    card.performClick();
    // Waits until the fragment is both added under its tag and bound to a folder, since the tests
    // read its views right away.
    StoreTestUtil.await(() -> permalink() != null && permalink().folder != null);
    permalink = permalink();
  }

  @After
  public void close() {
    // The invite nux marks itself seen in the app's preferences, which outlive the test.
    SyncNuxUtil.resetNuxFlags(permalink.sharedPreferences);
    // Steps the activity through its lifecycle in order before the backend is stopped.
    screen.pause().stop().destroy();
    AppDriver.stopBackend(server);
  }

  @Test
  public void thePickedLocalPhotoIsAddedToTheMoment() {
    permalink.addPhotosButton.performClick();
    // The picker offers the local photos the moment doesn't hold yet.
    StoreTestUtil.await(() -> pickerPhotos().size() == 1);
    // The picker offers exactly one photo, so its selection mark is tapped and the title bar
    // button confirms the choice.
    tapSelectionMark(pickerPhotos().get(0));
    frontButton().performClick();

    // The 2 photos from setup plus 1 picked gives 3.
    StoreTestUtil.await(() -> dataManager.photosOfFolder(folderId).size() == 3);
  }

  @Test
  public void anInvitedFriendBecomesAMember() {
    // The avatar container opens the people picker; fb:3 is the only friend who is not already a
    // member.
    permalink.avatarContainer.performClick();
    listRow(R.id.people_list, "Carl Lee").performClick();
    frontButton().performClick();
    closeInviteNux();

    // The members fb:1, fb:2 and fb:3 make 3.
    StoreTestUtil.await(() -> SyncDataManager.memberMapOfFolder(
        dataManager.folder(folderId)).size() == 3);
  }

  /**
   * Two of Bob's photos, selected and copied to another moment through the picker's moments tab,
   * reach it as Ann's (without an asset of hers); selected there and removed, they leave it.
   */
  @Test
  public void twoOfAFriendsPhotosCopiedToAnotherMomentReachItAndAreRemovedThere() {
    // Waits until the backend's view for fb:2 lists the moment, so that fb:2's addPhotos mutation
    // targets a folder it belongs to.
    StoreTestUtil.await(() -> sync("fb:2", "[]").path("folders").has(folderId));
    sync("fb:2", "[{\"id\": \"bob-1\", \"op\": \"addPhotos\", \"folder\": \"" + folderId
        + "\", \"photos\": [{\"uuid\": \"bob-a\", \"date\": 1000, \"width\": 64,"
        + " \"height\": 48}, {\"uuid\": \"bob-b\", \"date\": 1001, \"width\": 64,"
        + " \"height\": 48}]}]");
    // Logs fb:2 in to obtain the token that the upload requests send in their Authorization
    // header.
    String token = post("/login", null, "{\"email\": \"bob@example.com\", \"password\": \"pw\"}")
        .path("token").asText();
    // The literal body serves as each photo's upload content.
    post("/upload?photo=bob-a", token, "jpeg");
    post("/upload?photo=bob-b", token, "jpeg");
    // A second moment with no photos, shared with fb:2, to receive the copies.
    String beach = dataManager.createFolder("Beach", ImmutableList.of("fb:2"),
        ImmutableList.<SyncXPlatPhoto>of(), null,
        new SyncActionSource(null, SyncXPlatSyncInterface.PERMALINK_PICKER)).getFolderUUID();
    dataManager.synchronize();
    // bobsPhotos keeps only thumbnails owned by fb:2, so the two selected views are that user's
    // photos and not fb:1's.
    AppDriver.await(() -> bobsPhotos().size() == 2);
    // The long click starts selection with the first photo; idling lets that mode settle before
    // the second photo's mark is tapped.
    bobsPhotos().get(0).performLongClick();
    AppDriver.idle();
    tapSelectionMark(bobsPhotos().get(1));
    FolderPermalinkFragmentTest.clickAction(permalink, PhotoActionSpec.ActionType.COPY_TO);
    String existing = activity.getString(R.string.sync_picker_tab_existing);
    StoreTestUtil.await(() -> findText(activity.getWindow().getDecorView(), existing) != null);
    findText(activity.getWindow().getDecorView(), existing).performClick();
    // Searches the whole content view, because the moments list sits under no id that the test
    // knows.
    listRow(android.R.id.content, "Beach").performClick();
    frontButton().performClick();
    closeInviteNux();
    // copiesIn reads the backend's photos for fb:1 and counts those whose folder is the Beach
    // moment.
    StoreTestUtil.await(() -> copiesIn(beach) == 2);

    // The moments tab opened again shows Beach, with the copies.
    screen.pause().stop().destroy();
    showMoment("Beach");
    // Waits until at least the two copies are drawn before selecting the first two thumbnails.
    AppDriver.await(() -> views(permalink.listView, SyncPhotoThumbnailView.class).size() >= 2);
    views(permalink.listView, SyncPhotoThumbnailView.class).get(0).performLongClick();
    AppDriver.idle();
    tapSelectionMark(views(permalink.listView, SyncPhotoThumbnailView.class).get(1));
    FolderPermalinkFragmentTest.clickAction(permalink, PhotoActionSpec.ActionType.UNSHARE);
    // UNSHARE asks for confirmation, and the dialog's positive button carries out the removal.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
        .performClick();

    // Both copies leaving Beach brings the count from 2 to 0.
    StoreTestUtil.await(() -> copiesIn(beach) == 0);
  }

  /** Bob's photos as the permalink shows them. */
  private List<SyncPhotoThumbnailView> bobsPhotos() {
    List<SyncPhotoThumbnailView> shown = new ArrayList<>();
    for (SyncPhotoThumbnailView view : views(permalink.listView, SyncPhotoThumbnailView.class)) {
      // Thumbnails not yet bound to a photo are skipped; the owner test keeps only fb:2's photos.
      if (view.getPhoto() != null && "fb:2".equals(view.getPhoto().getOwner().getUuid())) {
        shown.add(view);
      }
    }
    return shown;
  }

  /**
   * Scans every photo in fb:1's sync answer; for example, photos in Beach, Beach and Trip give 2
   * for Beach.
   */
  private int copiesIn(String folderUuid) {
    int copies = 0;
    for (JsonNode photo : backendPhotos()) {
      copies += photo.path("folder").asText().equals(folderUuid) ? 1 : 0;
    }
    return copies;
  }

  /**
   * A photo opened in the gallery: its more button opens the face picker, which tags a friend; the
   * face picker opened again in the same gallery shows the friend tagged and untags them.
   */
  @Test
  public void aFriendTaggedInTheFacePickerIsUntaggedThereInTheSameGallery() {
    // Waits until the permalink draws a thumbnail, then taps its centre to open it in the gallery.
    StoreTestUtil.await(() -> !views(permalink.listView, SyncPhotoThumbnailView.class).isEmpty());
    SyncPhotoThumbnailView photo = views(permalink.listView, SyncPhotoThumbnailView.class).get(0);
    String photoId = photo.getPhoto().getObjectUUID();
    tap(photo, 0.5f, 0.5f);
    StoreTestUtil.await(() -> activity.findViewById(R.id.more_button) != null);
    activity.findViewById(R.id.more_button).performClick();
    StoreTestUtil.await(() -> activity.findViewById(R.id.search_field) != null);
    ((android.widget.EditText) activity.findViewById(R.id.search_field)).setText("Carl");
    listRow(R.id.user_list, "Carl Lee").performClick();
    frontButton().performClick();
    // Waits both for the tag on the backend and for the picker to close, so the next more-button
    // click reopens it in the same gallery.
    StoreTestUtil.await(() -> backendPhotos().path(photoId).path("tags").size() == 1
        && activity.findViewById(R.id.search_field) == null);

    activity.findViewById(R.id.more_button).performClick();
    // In the reopened picker, the tagged friend's row carries a remove button.
    listRow(R.id.user_list, "Carl Lee").findViewById(R.id.remove_button).performClick();
    frontButton().performClick();

    StoreTestUtil.await(() -> backendPhotos().path(photoId).path("tags").size() == 0);
  }

  /** The row that shows the text in a list under the view with the id, once it is listed. */
  private View listRow(int id, String text) {
    // Waits both for the container and for the text, since a list may fill after its view appears.
    StoreTestUtil.await(() -> activity.findViewById(id) != null
        && findText(activity.findViewById(id), text) != null);
    View row = findText(activity.findViewById(id), text);
    // Climbs to the direct child of the ListView, so that the click lands on the row itself rather
    // than on its label.
    while (!(row.getParent() instanceof ListView)) {
      row = (View) row.getParent();
    }
    return row;
  }

  /** The first invite shows the invite nux (its two pages) before the friends are added. */
  private void closeInviteNux() {
    // Idles first, so that a dialog opened by the preceding click exists before it is looked up.
    AppDriver.idle();
    android.app.AlertDialog nux = ShadowAlertDialog.getLatestAlertDialog();
    // The nux shows only on the first invite, so a missing or hidden dialog is skipped; two clicks
    // page through both pages.
    if (nux != null && nux.isShowing()) {
      nux.findViewById(R.id.button2).performClick();
      nux.findViewById(R.id.button2).performClick();
    }
  }

  /** The photos the backend stand-in holds for Ann, by UUID. */
  private JsonNode backendPhotos() {
    // Syncs as fb:1 with no mutations and returns the photos object of that user's data.
    return sync("fb:1", "[]").path("photos");
  }

  /** Sends the user's mutations to the backend stand-in; answers the user's view. */
  private JsonNode sync(String user, String mutations) {
    // The user and the mutations are pasted into the JSON unescaped, so mutations must already be
    // a valid JSON array.
    return post("/sync", null, "{\"user\": \"" + user + "\", \"mutations\": " + mutations + "}")
        .path("data");
  }

  /**
   * Posts the body to the server, adds an OAuth header only when a token is given, and parses the
   * response as JSON; IOException is rethrown unchecked so the helpers can run inside await
   * lambdas.
   */
  private JsonNode post(String path, String token, String body) {
    try {
      HttpURLConnection request =
          (HttpURLConnection) new URL(server.url() + path).openConnection();
      request.setDoOutput(true);
      if (token != null) {
        request.setRequestProperty("Authorization", "OAuth " + token);
      }
      request.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
      return CloudData.JSON.readTree(request.getInputStream());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * Returns null until the permalink fragment has been added under its tag.
   */
  private FolderPermalinkFragment permalink() {
    return (FolderPermalinkFragment)
        activity.getSupportFragmentManager().findFragmentByTag("FolderPermalinkFragment");
  }

  /** The photos the picker (the screen over the permalink) shows. */
  private List<SyncPhotoThumbnailView> pickerPhotos() {
    List<SyncPhotoThumbnailView> shown = new ArrayList<>();
    for (SyncPhotoThumbnailView view
        : views(activity.getWindow().getDecorView(), SyncPhotoThumbnailView.class)) {
      // Keeps bound, shown thumbnails that are not in the permalink's own list, which leaves only
      // the views of the screen opened over it.
      if (view.getPhoto() != null && view.isShown() && !views(permalink.listView,
          SyncPhotoThumbnailView.class).contains(view)) {
        shown.add(view);
      }
    }
    return shown;
  }

  /** The title bar button of the screen in front (the last one built). */
  private View frontButton() {
    // Idles so that the newest screen is laid out; the last shown button in traversal order is
    // taken as the front one, and the get throws if none is shown.
    AppDriver.idle();
    List<TitleBarButton> buttons = new ArrayList<>();
    for (TitleBarButton button : views(activity.getWindow().getDecorView(), TitleBarButton.class)) {
      if (button.isShown()) {
        buttons.add(button);
      }
    }
    return buttons.get(buttons.size() - 1);
  }
}
