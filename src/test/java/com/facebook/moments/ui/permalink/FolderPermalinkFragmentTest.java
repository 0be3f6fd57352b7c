package com.facebook.moments.ui.permalink;

import static com.facebook.moments.start.AppDriver.tapSelectionMark;
import static com.facebook.moments.start.AppDriver.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.moments.data.CachedDataStore;
import com.facebook.moments.data.StoreTestUtil;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.data.localassets.LocalAssetsScanner;
import com.facebook.moments.logging.SyncActionSource;
import com.facebook.moments.media.MediaSaver;
import com.facebook.moments.media.PhotoActionManager;
import com.facebook.moments.media.SyncLocalMediaLoader;
import com.facebook.moments.model.xplat.SyncXPlatSyncInterface;
import com.facebook.moments.model.xplat.generated.SyncXPlatAugmentedLocalPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolderThumb;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.start.AppDriver;
import com.facebook.moments.ui.base.SyncPhotoThumbnailView;
import com.facebook.moments.ui.bottomsheet.PhotoActionSpec;
import com.facebook.moments.ui.folder.FolderCardView;
import com.facebook.moments.ui.folder.FolderFragment;
import com.facebook.moments.ui.peoplepicker.BadgedAvatarView;
import com.facebook.moments.ui.titlebar.TitleBarButton;
import com.facebook.moments.ui.transition.ChainableTransitionCallback;
import com.facebook.moments.ui.transition.TransitionableFragment;
import com.google.common.collect.ImmutableList;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;
import standin.cloud.CloudData;
import standin.media.MediaStoreStandIn;

/** The moments tab opens a moment's permalink, and the permalink acts on the moment and its photos. */
@RunWith(RobolectricTestRunner.class)
public class FolderPermalinkFragmentTest {
  /**
   * Set in openMomentsTab and shared by the tests and helpers; screen and server are what
   * stopBackend tears down.
   */
  private SyncDataManager dataManager;
  private String folderId;
  private ActivityController<FragmentActivity> screen;
  private FragmentActivity activity;
  private BackendServer server;

  @Before
  public void openMomentsTab() throws Exception {
    // The folder holds accounts.json and the picture file it names, side by side.
    Path dir = Files.createTempDirectory("accounts");
    // Writes bob.jpg beside accounts.json, the name the friend's account gives as its picture.
    Files.write(dir.resolve("bob.jpg"), new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff});
    Files.write(dir.resolve("accounts.json"), ("{\"accounts\": [{\"id\": \"1\", \"email\": \"ann@example.com\"},"
        + " {\"id\": \"2\", \"email\": \"bob@example.com\", \"password\": \"pw\", \"firstName\": \"Bob\", \"picture\": \"bob.jpg\"}],"
        + " \"friends\": [[\"1\", \"2\"]]}").getBytes(StandardCharsets.UTF_8));
    server = AppDriver.startBackend(dir.resolve("accounts.json"));
    dataManager = StoreTestUtil.openStore();
    dataManager.synchronize();
    // The moment below names fb:2 as a member, so the friend must be known to the store first.
    StoreTestUtil.await(() -> dataManager.userByUuid("fb:2") != null);
    // Registers MediaStoreStandIn as the provider for the MediaStore authority, so the inserts
    // below land in it.
    Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    // For i = 1 to 3, the paths end 71.jpg, 72.jpg and 73.jpg, DATE_ADDED is 7060, 7120 and 7180
    // seconds, and DATE_TAKEN is the same moments in milliseconds (7060000 and so on).
    for (int i = 1; i <= 3; i++) {
      ContentValues photo = new ContentValues();
      photo.put(MediaStore.Images.Media.DATA, "/sdcard/DCIM/Camera/7" + i + ".jpg");
      photo.put(MediaStore.Images.Media.DATE_ADDED, 7_000 + 60 * i);
      photo.put(MediaStore.Images.Media.DATE_TAKEN, (7_000 + 60 * i) * 1000L);
      photo.put(MediaStore.Images.Media.WIDTH, 640);
      photo.put(MediaStore.Images.Media.HEIGHT, 480);
      RuntimeEnvironment.getApplication().getContentResolver()
          .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
    }
    FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());
    ImmutableList.Builder<SyncXPlatPhoto> photos = ImmutableList.builder();
    // Loads the inserted photos synchronously and keeps the photo model of each one for the
    // moment.
    for (SyncXPlatAugmentedLocalPhoto local
        : SyncLocalMediaLoader.getInstance(injector).loadSynchronously()) {
      photos.add(local.getPhoto());
    }
    LocalAssetsScanner.getInstance(injector).requestScan();
    // The store instance is fetched only to create it at this point; the result is not kept.
    CachedDataStore.getInstance(injector);
    // Creates "Trip" with the friend as its only named member and all three loaded photos, and
    // keeps the new folder's id for later checks.
    folderId = dataManager.createFolder("Trip", ImmutableList.of("fb:2"), photos.build(), null,
        new SyncActionSource(null, SyncXPlatSyncInterface.PERMALINK_PICKER)).getFolderUUID();
    // Waits both for all three photos in the folder and for the scanner to have seen the first
    // one.
    StoreTestUtil.await(() -> dataManager.photosOfFolder(folderId).size() == 3
        && LocalAssetsScanner.getInstance(injector).isPhotoScanned(dataManager.photosOfFolder(folderId).get(0)));
    screen = Robolectric.buildActivity(FragmentActivity.class).setup();
    activity = screen.get();
    activity.setContentView(R.layout.moments_activity);
    // commitNow adds the moments tab at once, under the tag the program looks for, before any test
    // runs.
    activity.getSupportFragmentManager().beginTransaction()
        .add(R.id.fragment_container, new TabHost(), "SyncTabFragment").commitNow();
  }

  @After
  public void stopBackend() {
    // Same order as at setup in reverse: close the activity, then stop the server.
    screen.pause().stop().destroy();
    AppDriver.stopBackend(server);
  }

  @Test
  public void aMomentCardOpensThePermalinkWithItsPhotosAndMembers() {
    FolderPermalinkFragment permalink = openMoment("Trip");
    // All three photos of "Trip" are bound and shown.
    assertEquals(3, shownPhotos(permalink).size());
    // One avatar is expected, matching the one member named when the moment was made.
    StoreTestUtil.await(() -> views(permalink.avatarContainer, BadgedAvatarView.class).size() == 1);
  }

  @Test
  public void removingTwoSelectedPhotosAsksUnderTheShortTitleAndLeavesOne() {
    FolderPermalinkFragment permalink = openMoment("Trip");
    List<SyncPhotoThumbnailView> photos = shownPhotos(permalink);
    // A long click starts selection with the first photo; idling the main looper lets that settle
    // before the second photo's selection mark is tapped.
    photos.get(0).performLongClick();
    shadowOf(Looper.getMainLooper()).idle();
    tapSelectionMark(shownPhotos(permalink).get(1));
    // Two photos selected: the long-clicked one and the one whose mark was tapped.
    assertEquals(2, permalink.selectionController.getSelectionCount());

    clickAction(permalink, PhotoActionSpec.ActionType.UNSHARE);
    android.app.AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
    // The prompt's title counts the selected photos.
    assertEquals("Remove 2 photos?", shadowOf(prompt).getTitle().toString());
    prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    // Removing 2 of the 3 photos leaves 1 in the folder.
    StoreTestUtil.await(() -> dataManager.photosOfFolder(folderId).size() == 1);
  }

  @Test
  public void aNewTitleShowsOnThePermalinkAndTheMomentsTab() {
    FolderPermalinkFragment permalink = openMoment("Trip");
    // Opens the title bar menu and fires its edit-title item.
    menuItem(permalink, R.id.edit_title);
    android.app.AlertDialog editor = ShadowAlertDialog.getLatestAlertDialog();
    ((EditText) editor.findViewById(R.id.title_edit_text)).setText("Beach");
    editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    // The new title first shows in the permalink's title bar; the nav icon then goes back to the
    // moments tab, where a card must show it too.
    StoreTestUtil.await(() -> findText(permalink.titleBar, "Beach") != null);
    permalink.titleBar.getNavIcon().performClick();
    StoreTestUtil.await(() -> findText(activity.getWindow().getDecorView(), "Beach") != null);
  }

  @Test
  public void leavingAMomentTakesItOffTheMomentsTab() {
    FolderPermalinkFragment permalink = openMoment("Trip");
    menuItem(permalink, R.id.leave_folder);
    // Confirms leaving with the dialog's positive button.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    // All three must hold: the permalink is gone, the store has no thumb for the folder, and no
    // shown text reads "Trip".
    StoreTestUtil.await(() -> !permalink.isAdded() && !hasThumb(folderId)
        && findText(activity.getWindow().getDecorView(), "Trip") == null);
  }

  /** Holds the moments tab in the screen the program names "SyncTabFragment". */
  public static class TabHost extends Fragment implements TransitionableFragment {
    /**
     * A FrameLayout with the id grid_view gives FolderFragment a container to be added into once
     * this view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
      FrameLayout tab = new FrameLayout(getContext());
      tab.setId(R.id.grid_view);
      return tab;
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
      // commitNow puts the moments tab in place before the activity's setup returns.
      getChildFragmentManager().beginTransaction().add(R.id.grid_view, new FolderFragment()).commitNow();
    }

    @Override
    public boolean transitionIn(String otherTag, Type type, ChainableTransitionCallback callback) {
      return false;
    }

    @Override
    public boolean transitionOut(String otherTag, Type type, ChainableTransitionCallback callback) {
      return false;
    }
  }

  @Test
  public void savingAFriendsPhotoWritesItToPictures() throws Exception {
    FolderPermalinkFragment permalink = openFriendsPhoto();
    clickAction(permalink, PhotoActionSpec.ActionType.DOWNLOAD);

    // The saved file sits under Pictures in Moments, named moments_ plus the photo's uuid, here
    // bob-photo.
    File saved = new File(Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_PICTURES), "Moments/moments_bob-photo.jpg");
    StoreTestUtil.await(saved::exists);
    // The save ends with its toast (its dialog closed), before the screen closes.
    StoreTestUtil.await(() -> ShadowToast.getLatestToast() != null);
  }

  @Test
  public void sharingAFriendsPhotoHandsItToTheChosenAppThroughTheFileProvider() throws Exception {
    ResolveInfo messenger = new ResolveInfo();
    messenger.activityInfo = new ActivityInfo();
    messenger.activityInfo.packageName = "org.example.messenger";
    messenger.activityInfo.name = "org.example.messenger.Share";
    messenger.activityInfo.applicationInfo = new ApplicationInfo();
    messenger.activityInfo.nonLocalizedLabel = "Messenger";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
        new Intent(Intent.ACTION_SEND).setType("image/*"), messenger);
    // The app learns the share targets once per process, when it starts: start afresh.
    for (Class<?> started : new Class<?>[] {PhotoActionManager.class, MediaSaver.class}) {
      // Clears the static instance field of both classes by reflection, so the next getInstance
      // builds new ones that see the target registered above; the target must be registered before
      // this reset.
      Field instance = started.getDeclaredField("instance");
      instance.setAccessible(true);
      instance.set(null, null);
    }
    PhotoActionManager actions =
        PhotoActionManager.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()));
    // Waits until the new manager has learned its share receivers before the photo is opened.
    StoreTestUtil.await(() -> actions.getShareReceivers() != null);
    FolderPermalinkFragment permalink = openFriendsPhoto();
    clickAction(permalink, PhotoActionSpec.ActionType.SHARE);

    // The share should start an activity; the next started intent must name the fake target and
    // carry a content Uri with the app's file provider authority.
    StoreTestUtil.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals("org.example.messenger.Share", share.getComponent().getClassName());
    Uri photo = share.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("com.facebook.moments.fileprovider", photo.getAuthority());
  }

  /** Bob shares a moment with a photo with Ann; Ann opens it and selects the photo. */
  private FolderPermalinkFragment openFriendsPhoto() throws Exception {
    // Posts, as fb:2, a moment "bob-trip" titled "Lake" with the first account as member and one
    // photo "bob-photo".
    post("/sync", null, "{\"user\": \"fb:2\", \"mutations\": [{\"id\": \"b1\", \"op\": \"createFolder\","
        + " \"folder\": \"bob-trip\", \"title\": \"Lake\", \"users\": [\"fb:1\"],"
        + " \"photos\": [{\"uuid\": \"bob-photo\", \"date\": 7000, \"width\": 640, \"height\": 480}]}]}");
    // Logs in as the friend to get the token the upload needs.
    String token = CloudData.JSON.readTree(post("/login", null,
        "{\"email\": \"bob@example.com\", \"password\": \"pw\"}")).get("token").asText();
    // Uploads a body for bob-photo with the friend's token.
    post("/upload?photo=bob-photo", token, "jpeg");
    dataManager.synchronize();
    // Waits until the synced photo has a hi-res URL, not just until it exists.
    StoreTestUtil.await(() -> dataManager.photosOfFolder("bob-trip").size() == 1
        && dataManager.photosOfFolder("bob-trip").get(0).getHiResURL() != null);

    FolderPermalinkFragment permalink = openMoment("Lake");
    // The long click selects the photo, so the action sheet acts on it.
    shownPhotos(permalink).get(0).performLongClick();
    return permalink;
  }

  /**
   * Sends the body as UTF-8, adds an OAuth Authorization header only when token is not null,
   * asserts a 200 answer and returns the whole response body.
   */
  private byte[] post(String path, String token, String body) throws IOException {
    HttpURLConnection request = (HttpURLConnection) new URL(server.url() + path).openConnection();
    request.setDoOutput(true);
    if (token != null) {
      request.setRequestProperty("Authorization", "OAuth " + token);
    }
    request.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
    assertEquals(200, request.getResponseCode());
    return request.getInputStream().readAllBytes();
  }

  /**
   * Waits for a shown text equal to the title, climbs its parents up to the FolderCardView that
   * holds it, and clicks the card; it returns once the permalink fragment exists and shows at
   * least one photo.
   */
  private FolderPermalinkFragment openMoment(String title) {
    StoreTestUtil.await(() -> findText(activity.getWindow().getDecorView(), title) != null);
    View card = findText(activity.getWindow().getDecorView(), title);
    while (!(card instanceof FolderCardView)) {
      card = (View) card.getParent();
    }
    card.performClick();
    StoreTestUtil.await(() -> permalink() != null && shownPhotos(permalink()).size() > 0);
    return permalink();
  }

  /**
   * Null until the permalink fragment has been added under its tag.
   */
  private FolderPermalinkFragment permalink() {
    return (FolderPermalinkFragment)
        activity.getSupportFragmentManager().findFragmentByTag("FolderPermalinkFragment");
  }

  /**
   * Waits for the permalink's folder, clicks each title bar button whose spec id is 2, then fires
   * the item with the given id through the fragment's popup menu.
   */
  private void menuItem(FolderPermalinkFragment permalink, int id) {
    StoreTestUtil.await(() -> permalink.folder != null);
    for (TitleBarButton button : views(permalink.titleBar, TitleBarButton.class)) {
      if (button.getSpec().getId() == 2) {
        button.performClick();
      }
    }
    permalink.popupMenu.getMenu().performIdentifierAction(id, 0);
  }

  /**
   * Clicks the first sheet item of the given action type; if there is none it throws an
   * AssertionError naming that type.
   */
  static void clickAction(FolderPermalinkFragment permalink, PhotoActionSpec.ActionType type) {
    android.widget.GridView sheet = (android.widget.GridView)
        permalink.photoActionSheet.findViewById(R.id.sheet);
    for (int i = 0; i < sheet.getCount(); i++) {
      if (((PhotoActionSpec) sheet.getItemAtPosition(i)).getActionType() == type) {
        sheet.performItemClick(null, i, i);
        return;
      }
    }
    throw new AssertionError("no action " + type);
  }

  /**
   * True when any folder thumb in the store belongs to the given folder id.
   */
  private boolean hasThumb(String folder) {
    for (SyncXPlatFolderThumb thumb : dataManager.folderThumbs()) {
      if (thumb.getFolder().getObjectUUID().equals(folder)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Keeps only thumbnails that have a photo bound and are shown, so empty or hidden views are not
   * counted.
   */
  private static List<SyncPhotoThumbnailView> shownPhotos(FolderPermalinkFragment permalink) {
    List<SyncPhotoThumbnailView> shown = new ArrayList<>();
    for (SyncPhotoThumbnailView view : views(permalink.listView, SyncPhotoThumbnailView.class)) {
      if (view.getPhoto() != null && view.isShown()) {
        shown.add(view);
      }
    }
    return shown;
  }

  /**
   * Returns the first shown TextView whose text has exactly the same characters as the given text,
   * or null; contentEquals compares the characters only, so styled text with the same characters
   * also matches.
   */
  static View findText(View root, String text) {
    for (TextView view : views(root, TextView.class)) {
      if (text.contentEquals(view.getText()) && view.isShown()) {
        return view;
      }
    }
    return null;
  }

}
