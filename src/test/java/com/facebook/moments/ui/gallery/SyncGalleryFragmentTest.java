/*
 * Robolectric tests of the photo gallery and its comment list, run against a test store and, in
 * one case, a local backend. Setup stores a moment holding one photo, inflates the app layout in a
 * bare activity, launches the gallery on that photo and waits for its footer. Each test then
 * drives the gallery's views by id and checks what is shown, and in some cases what the data
 * manager stored as well. The paging test also seeds a friend's shared moment through the
 * backend's sync endpoint. The last test feeds messages straight into the comment adapter.
 */
package com.facebook.moments.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.moments.data.StoreTestUtil;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.logging.SyncActionSource;
import com.facebook.moments.model.ClientAssetUrlUtils;
import com.facebook.moments.model.xplat.SyncXPlatSyncInterface;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoIdentifier;
import com.facebook.moments.model.xplat.generated.SyncXPlatMessage;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoViewerData;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.start.AppDriver;
import com.facebook.moments.ui.base.PhotoSelectionController;
import com.facebook.moments.ui.transition.TransitionManager;
import com.facebook.widget.popover.PopoverFragment;
import com.google.common.collect.ImmutableList;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SyncGalleryFragmentTest {
  /**
   * Kept for the tests, so they can read back what the gallery stored.
   */
  private SyncDataManager dataManager;
  /**
   * The stored copy of the moment's only photo; its object UUID is the key the tests use for
   * favourites and messages.
   */
  private SyncXPlatPhoto photo;
  private FragmentActivity activity;

  /** Opens the one photo of a new moment in the gallery, as the moment's permalink does. */
  @Before
  public void openPhotoOfMoment() {
    dataManager = StoreTestUtil.openStore();
    Uri file = Uri.parse("file:///sdcard/DCIM/51.jpg");
    // The built photo sets only local fields and no object UUID, so the tests use the copy read
    // back from the store below.
    SyncXPlatPhoto local = SyncXPlatPhoto.newBuilder()
        .setLocalID("51")
        .setLocalPath(file.toString())
        .setLocalAssetIdentifier(ClientAssetUrlUtils.buildAssetUrl(file, 5_000_000, "51"))
        .setDate(5_000)
        .setWidth(640)
        .setHeight(480)
        .build();
    // Creates the moment with no other users, the one photo and the permalink picker as the action
    // source; its folder UUID is the key for reading the photos back.
    String folder = dataManager.createFolder("Picnic", ImmutableList.<String>of(),
        ImmutableList.of(local), null,
        new SyncActionSource(null, SyncXPlatSyncInterface.PERMALINK_PICKER)).getFolderUUID();
    photo = dataManager.photosOfFolder(folder).get(0);
    activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    activity.setContentView(R.layout.moments_activity);
    // The last argument is false here. The comments test launches with true and then expects the
    // comment popover.
    SyncGalleryFragment.launch(ImmutableList.of(photo), photo, new View(activity),
        TransitionManager.getInstance(FbInjector.get(activity)), "FolderPermalinkFragment", null,
        false);
    // Tests start only once the footer view exists, so they never act on a gallery that is not yet
    // shown.
    StoreTestUtil.await(() -> activity.findViewById(R.id.sync_gallery_footer_view) != null);
  }

  @Test
  public void favouritingShowsOneFavouriteAndStoresIt() {
    activity.findViewById(R.id.moments_gallery_footer_like_button).performClick();

    // After one favourite the count label becomes visible and uses the singular form.
    TextView likes = (TextView) activity.findViewById(R.id.like_count);
    assertEquals(View.VISIBLE, likes.getVisibility());
    assertEquals("1 favorite", likes.getText().toString());
    // The store is checked apart from the label, keyed by the photo's object UUID given as its
    // cloud UUID, so the favourite must have been saved and not only drawn.
    SyncXPlatPhotoViewerData viewerData = dataManager.photoViewerData(
        SyncXPlatPhotoIdentifier.newBuilder().setCloudUUID(photo.getObjectUUID()).build());
    assertEquals(1, viewerData.getFavoriteCount());
    assertTrue(viewerData.getHasViewerFavorited());
  }

  @Test
  public void aSentCommentIsListed() {
    // The comment button opens a popover fragment; the comment screen is the child fragment in its
    // container.
    activity.findViewById(R.id.moments_gallery_footer_comment_button).performClick();
    PopoverFragment popover = (PopoverFragment) activity.getSupportFragmentManager()
        .findFragmentByTag(PopoverFragment.FRAGMENT_TAG);
    View comments = popover.getChildFragmentManager()
        .findFragmentById(R.id.popover_container).getView();

    ((EditText) comments.findViewById(R.id.composer_box)).setText("Nice one");
    comments.findViewById(R.id.commenter_send_button).performClick();

    ListView list = (ListView) comments.findViewById(R.id.comments_list);
    // Sending may update the list later, hence the wait. With one comment the adapter holds two
    // rows: one row comes first, and the message is at row 1.
    StoreTestUtil.await(() -> list.getAdapter().getCount() == 2);
    View message = list.getAdapter().getView(1, null, list);
    assertEquals("Nice one",
        ((TextView) message.findViewById(R.id.comment_text)).getText().toString());
    // Exactly one stored message for the photo shows that the send saved the comment once.
    assertEquals(1, dataManager.messagesOfPhoto(photo.getObjectUUID()).size());
  }

  /** A comment's notification opens the gallery with the photo's comments shown. */
  @Test
  public void openedForItsCommentsTheGalleryShowsThem() {
    // Launched again over the gallery from setup, this time with true as the last argument. The
    // test passes once the comment popover appears.
    SyncGalleryFragment.launch(ImmutableList.of(photo), photo, new View(activity),
        TransitionManager.getInstance(FbInjector.get(activity)), "SyncGalleryFragment", null,
        true);
    StoreTestUtil.await(() -> activity.getSupportFragmentManager()
        .findFragmentByTag(PopoverFragment.FRAGMENT_TAG) != null);
  }

  /**
   * Choosing photos of a friend's moment, the gallery checks the chosen one, and paging on to one
   * not chosen (with the same counts) clears the check.
   */
  @Test
  public void pagingFromAChosenPhotoToAnotherClearsTheCheck() throws Exception {
    // Two accounts that are friends of each other; the backend is started from this file.
    Path accounts = Files.createTempFile("accounts", ".json");
    Files.write(accounts, ("{\"accounts\": [{\"id\": \"1\", \"email\": \"ann@example.com\"},"
        + " {\"id\": \"2\", \"email\": \"bob@example.com\"}], \"friends\": [[\"1\", \"2\"]]}")
        .getBytes(StandardCharsets.UTF_8));
    BackendServer server = AppDriver.startBackend(accounts);
    try {
      // Bob shares two photos with Ann; neither has comments or favourites.
      HttpURLConnection bob = (HttpURLConnection) new URL(server.url() + "/sync").openConnection();
      bob.setDoOutput(true);
      bob.getOutputStream().write(("{\"user\": \"fb:2\", \"mutations\": [{\"id\": \"m1\","
          + " \"op\": \"createFolder\", \"folder\": \"bob-beach\", \"users\": [\"fb:1\"],"
          + " \"photos\": [{\"uuid\": \"b1\", \"date\": 5000, \"width\": 640, \"height\": 480},"
          + " {\"uuid\": \"b2\", \"date\": 5001, \"width\": 640, \"height\": 480}]}]}")
          .getBytes(StandardCharsets.UTF_8));
      // A 200 response shows the backend accepted the mutation before the app synchronizes.
      assertEquals(200, bob.getResponseCode());
      dataManager.synchronize();
      // synchronize pulls the shared folder into the store; the wait covers the time until both
      // photos arrive.
      StoreTestUtil.await(() -> dataManager.photosOfFolder("bob-beach").size() == 2);
      ImmutableList<SyncXPlatPhoto> photos = dataManager.photosOfFolder("bob-beach");
      PhotoSelectionController chosen = new PhotoSelectionController();
      // Only the first of the two photos is chosen, and the gallery opens on that same photo.
      chosen.setSelected(photos.get(0), true);
      SyncGalleryFragment.launchWithSelection(photos, "bob-beach", photos.get(0),
          new View(activity), TransitionManager.getInstance(FbInjector.get(activity)),
          "SyncGalleryFragment", null, true, chosen);
      SyncGalleryFragment gallery = (SyncGalleryFragment) activity.getSupportFragmentManager()
          .findFragmentByTag(SyncGalleryFragment.TAG);
      View check = gallery.getView().findViewById(R.id.check_button);
      assertTrue(check.isSelected());

      ((ViewPager) gallery.getView().findViewById(R.id.moments_photo_gallery)).setCurrentItem(1);
      assertFalse(check.isSelected());
    } finally {
      // In finally, so the backend stops even when an assertion fails.
      AppDriver.stopBackend(server);
    }
  }

  /** A friend's comments of one morning and afternoon stand under one date and one name. */
  @Test
  public void aFriendsCommentsOfOneDayShareOneDate() {
    // The sender's UUID differs from the "1" passed to the adapter below.
    SyncXPlatUser bob = SyncXPlatUser.newBuilder().setUuid("2").build();
    Calendar time = new GregorianCalendar(2026, Calendar.MAY, 4, 9, 0);
    SyncXPlatMessage morning = SyncXPlatMessage.newBuilder().setSender(bob).setText("Hi")
        .setCreationDate(time.getTimeInMillis() / 1000).build();
    // Same calendar day, six hours later.
    time.set(Calendar.HOUR_OF_DAY, 15);
    SyncXPlatMessage afternoon = SyncXPlatMessage.newBuilder().setSender(bob).setText("Again")
        .setCreationDate(time.getTimeInMillis() / 1000).build();

    SyncPhotoCommentListAdapter adapter = new SyncPhotoCommentListAdapter(activity, "1");
    adapter.setMessages(ImmutableList.of(morning, afternoon));
    // Four rows: the two messages, plus one date row and one name row that both share.
    assertEquals(4, adapter.getCount());
  }
}
