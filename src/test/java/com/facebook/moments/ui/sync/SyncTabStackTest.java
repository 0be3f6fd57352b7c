/*
 * Drives the sync tab's suggestion stack end to end, against a local backend server that holds two
 * accounts linked as friends. Each test adds camera photos, logs in and reaches the sync tab
 * through AppDriver. It then sends synthetic touch events (swipes and taps) and polls until the
 * tab's cardConfigs, suggestionUnit or views reach the expected state. Moments are found by
 * comparing folder UUID lists taken before and after an action, and shared helpers pick the friend
 * in the people picker and step through the invite dialog. startBackend runs before each test and
 * closeApp after it, so every test gets a new backend and cleared privacy-critical prefs.
 */
package com.facebook.moments.ui.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.auth.login.PreferencesCleaner;
import com.facebook.inject.FbInjector;
import com.facebook.moments.MomentsApplication;
import com.facebook.moments.data.MomentsPrefKeys;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.media.DirectoryConfig;
import com.facebook.moments.model.xplat.SyncXPlatSuggestionCardType;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolder;
import com.facebook.moments.start.AppDriver;
import com.facebook.moments.ui.base.SyncPhotoThumbnailView;
import com.facebook.moments.ui.nux.SyncNuxUtil;
import com.facebook.moments.ui.peoplepicker.PeoplePickerPeopleItem;
import com.facebook.moments.ui.suggestion.SuggestionListViewRow;
import com.facebook.moments.ui.titlebar.TitleBarButton;
import com.facebook.moments.ui.utils.ViewUtil;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
// The manifest's application, on a phone's screen.
@Config(application = MomentsApplication.class, qualifiers = "w360dp-h740dp")
public class SyncTabStackTest {
  /**
   * Equals 86,400,000 ms and is computed in long arithmetic because of 1000L; it is used to set
   * photo file times back by whole days.
   */
  private static final long DAY = 24 * 3600 * 1000L;
  /**
   * Gives each test its own directory for the accounts file and the camera photos; JUnit deletes
   * it after the test.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private BackendServer server;

  @Before
  public void startBackend() throws Exception {
    // The accounts file has two accounts, with ids 1 and 2, and one friends pair linking them,
    // which gives the logged-in account a friend to pick.
    Path accounts = folder.newFile("accounts.json").toPath();
    Files.write(accounts, ("{\"accounts\": [{\"id\": \"1\", \"email\": \"ann@example.com\","
        + " \"password\": \"secret\", \"firstName\": \"Ann\", \"lastName\": \"Lee\"},"
        + " {\"id\": \"2\", \"email\": \"bob@example.com\", \"password\": \"secret\","
        + " \"firstName\": \"Bob\", \"lastName\": \"Lee\"}], \"friends\": [[\"1\", \"2\"]]}")
        .getBytes(StandardCharsets.UTF_8));
    server = AppDriver.startBackend(accounts);
    // Privacy-critical prefs are cleared before each test logs in, because the application and its
    // prefs persist across tests in this class.
    PreferencesCleaner.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()))
        .clearPrivacyCriticalPrefs();
  }

  @After
  public void closeApp() {
    // The app is closed first, then the backend the test started.
    AppDriver.closeApp();
    AppDriver.stopBackend(server);
  }

  @Test
  public void localPhotosNotYetSharedShowASuggestionCardOnTheStack() throws Exception {
    // Passing true marks the swipe tip as already seen.
    FragmentActivity main = openSyncTab(true);
    SyncTabFragment tab = syncTab(main);

    assertEquals(SyncXPlatSuggestionCardType.SuggestionCardTypeSuggestion,
        tab.cardConfigs.get(0).getCardType());
    // Photos earlier tests left on the device may join the two.
    int photos = tab.suggestionUnit.getPhotoCollection().getPhotos().size();
    assertTrue(photos >= 2);
    // The subtitle shows the unit's photo count, for example "2 recent photos" when the unit holds
    // two photos.
    assertEquals(photos + " recent photos", ((TextView) main.findViewById(R.id.stack)
        .findViewById(R.id.subtitle_text)).getText().toString());
  }

  @Test
  public void swipingTheCardLeftTakesItOffTheStack() throws Exception {
    FragmentActivity main = openSyncTab(true);
    SyncTabFragment tab = syncTab(main);
    // The front unit's identifier is kept so the wait can tell a replacement card from the swiped
    // one.
    String unit = tab.suggestionUnit.getSuggestionUnit().getIdentifier();

    swipe(main, -1);

    // The swipe counts as done once the stack is empty, its front card is no longer a suggestion,
    // or the front unit has changed.
    AppDriver.await(() -> tab.cardConfigs.isEmpty() || tab.cardConfigs.get(0).getCardType()
        != SyncXPlatSuggestionCardType.SuggestionCardTypeSuggestion
        || !unit.equals(tab.suggestionUnit.getSuggestionUnit().getIdentifier()));
  }

  /**
   * The first swipe shows the swipe tip and takes the card away; a right swipe on the next
   * recent-photos card asks whom to share with, and makes that moment. Its activity brings the
   * tabs' icons below the stack, and a tap on each shows its tab.
   */
  @Test
  public void swipingTheCardRightMakesAMomentWithItsPhotos() throws Exception {
    // The file time of this photo is set one day back, apart from the two photos openSyncTab adds
    // with the current time.
    File hike = AppDriver.cameraPhoto(folder.getRoot(), "hike.jpg");
    hike.setLastModified(System.currentTimeMillis() - DAY);
    AppDriver.addPhoto(hike);
    FragmentActivity main = openSyncTab(false);
    SyncTabFragment tab = syncTab(main);
    String first = tab.suggestionUnit.getSuggestionUnit().getIdentifier();
    swipe(main, 1);
    // Waits for both the tip dialog and a new front unit before dismissing the tip with its
    // button.
    AppDriver.await(() -> ShadowDialog.getLatestDialog() != null
        && !first.equals(tab.suggestionUnit.getSuggestionUnit().getIdentifier()));
    ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
    // The moment made from this card must hold the same number of photos.
    int photos = tab.suggestionUnit.getPhotoCollection().getPhotos().size();
    SyncDataManager data = SyncDataManager.getInstance(FbInjector.get(main));
    // Snapshot of moment UUIDs taken before the right swipe; newMoment finds the one added after
    // it.
    List<String> before = momentIds(data);

    swipe(main, 1);
    pickFriend(main);
    goThroughInviteNux();

    SyncXPlatFolder moment = newMoment(data, before);
    assertEquals(photos, data.photosOfFolder(moment.getObjectUUID()).size());
    assertTrue(moment.getOrderedMemberUUIDs().contains("fb:2"));
    // For each tab icon, the test waits for the indicator to show, taps the centre of the icon's
    // screen rect and waits until the pager's current item equals the enum's ordinal. This relies
    // on the pager pages following the enum order.
    for (SyncViewPagerTabs icon : List.of(SyncViewPagerTabs.TAB_FOLDERS,
        SyncViewPagerTabs.TAB_ALL_PHOTOS, SyncViewPagerTabs.TAB_RECENT_STORIES)) {
      AppDriver.await(() -> tab.pageIndicator.isShown());
      Rect at = ViewUtil.getScreenRect(tab.pageIndicator.getTabView(icon));
      tap(main, at.centerX(), at.centerY());
      AppDriver.await(() -> tab.viewPager.getCurrentItem() == icon.ordinal());
    }
  }

  /**
   * A tap opens the card to edit it, and Back shows the stack again; opened again, a photo taken
   * off there stays out of the moment.
   */
  @Test
  public void aPhotoDroppedFromTheOpenedCardStaysOutOfTheMoment() throws Exception {
    FragmentActivity main = openSyncTab(true);
    SyncTabFragment tab = syncTab(main);
    int photos = tab.suggestionUnit.getPhotoCollection().getPhotos().size();
    SyncDataManager data = SyncDataManager.getInstance(FbInjector.get(main));
    List<String> before = momentIds(data);

    // The tap rect is clipped to the stack container's screen rect so the tap lands on a visible
    // part of the card. Rect.intersect changes card in place and leaves it unchanged when the two
    // do not overlap.
    Rect card = tab.topStackContainer.getCardTapRect();
    card.intersect(ViewUtil.getScreenRect(main.findViewById(R.id.stack_container)));
    tap(main, card.centerX(), card.centerY());
    // Thumbnails with photos appear only once the edit card is fully shown, so this wait marks the
    // end of its opening.
    AppDriver.await(() -> !thumbnails(main).isEmpty());
    main.onBackPressed();
    // Back must remove the edit card and show the stack again before the second tap, which reuses
    // the same point.
    AppDriver.await(() -> main.findViewById(R.id.edit_photo_card) == null
        && main.findViewById(R.id.stack).isShown());
    tap(main, card.centerX(), card.centerY());
    AppDriver.await(() -> !thumbnails(main).isEmpty());
    // Deselects the first photo, so the moment should hold photos - 1; for example, 3 photos on
    // the card give 2 in the moment.
    AppDriver.tapSelectionMark(thumbnails(main).get(0));
    main.findViewById(R.id.edit_photo_card).findViewById(R.id.sync_button).performClick();
    pickFriend(main);
    AppDriver.await(() -> main.findViewById(R.id.people_list) == null);
    // After the picker closes back to the edit card, its sync button is pressed again to make the
    // moment.
    main.findViewById(R.id.edit_photo_card).findViewById(R.id.sync_button).performClick();
    goThroughInviteNux();

    SyncXPlatFolder moment = newMoment(data, before);
    assertEquals(photos - 1, data.photosOfFolder(moment.getObjectUUID()).size());
  }

  /**
   * Back from the camera to an empty stack, a pill points up at the new suggestion; a tap on it
   * scrolls back to the stack and takes the pill away.
   */
  @Test
  public void aSuggestionThatArrivesOnAnEmptyStackShowsThePillThatLeadsToIt() throws Exception {
    FragmentActivity main = openSyncTab(true);
    SyncTabFragment tab = syncTab(main);
    // Swipes left at most five times, until no suggestion is in front. Each round waits for the
    // stack to empty or the front unit to change, so one swipe is judged before the next one
    // starts.
    for (int i = 0; i < 5 && !emptyStack(tab); i++) {
      String unit = tab.suggestionUnit.getSuggestionUnit().getIdentifier();
      swipe(main, -1);
      AppDriver.await(() -> emptyStack(tab)
          || !unit.equals(tab.suggestionUnit.getSuggestionUnit().getIdentifier()));
    }
    // With no suggestion on the stack, the pill must stay hidden.
    assertTrue(tab.suggestionAffordanceButton.isHidden());

    Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
    // Pausing, adding two photos and resuming plays the role of a visit to the camera; the resume
    // is what the pill is expected to react to.
    instrumentation.callActivityOnPause(main);
    AppDriver.addPhoto(AppDriver.cameraPhoto(folder.getRoot(), "park.jpg"));
    AppDriver.addPhoto(AppDriver.cameraPhoto(folder.getRoot(), "lake.jpg"));
    instrumentation.callActivityOnResume(main);
    AppDriver.await(() -> !tab.suggestionAffordanceButton.isHidden());

    // A tap on the pill should hide it and leave a suggestion card at the front of the stack.
    tab.suggestionAffordanceButton.performClick();
    AppDriver.await(() -> tab.suggestionAffordanceButton.isHidden());
    assertEquals(SyncXPlatSuggestionCardType.SuggestionCardTypeSuggestion,
        tab.cardConfigs.get(0).getCardType());
  }

  /** Photos of five days: three cards on the stack, all five in see all. */
  @Test
  public void fivePhotoEventsPutThreeCardsOnTheStackAndFiveInSeeAll() throws Exception {
    // Includes the camera folder here because this test does not go through openSyncTab.
    DirectoryConfig.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()))
        .setDirectoryIncluded("Camera", true);
    for (int day = 0; day < 5; day++) {
      File photo = AppDriver.cameraPhoto(folder.getRoot(), day + ".jpg");
      // Photo d gets a file time of now minus d days, so the five photos fall on days 0 to 4 back.
      photo.setLastModified(System.currentTimeMillis() - day * DAY);
      AppDriver.addPhoto(photo);
    }
    FragmentActivity main =
        (FragmentActivity) AppDriver.logIn(AppDriver.launchApp(), "ann@example.com", "secret");
    AppDriver.finishTutorial(main);
    // Five days of photos, yet the stack is expected to settle at exactly three configs.
    AppDriver.await(() -> syncTab(main).cardConfigs.size() == 3);

    Rect seeAll = ViewUtil.getScreenRect(main.findViewById(R.id.see_all));
    tap(main, seeAll.centerX(), seeAll.centerY());
    AppDriver.await(() -> main.findViewById(R.id.suggestion_collection_list_view) != null);
    RecyclerView.Adapter<?> list = ((RecyclerView) main
        .findViewById(R.id.suggestion_collection_list_view)).getAdapter();
    // Counts the adapter positions whose view type equals REGULAR_ROW's ordinal and polls until
    // there are five, one per day, because the adapter may fill after the list appears.
    AppDriver.await(() -> IntStream.range(0, list.getItemCount()).filter(row ->
        list.getItemViewType(row) == SuggestionListViewRow.RowType.REGULAR_ROW.ordinal())
        .count() == 5);
  }

  /**
   * Returns true when there are no configs or when the front card is of any type other than a
   * suggestion.
   */
  private static boolean emptyStack(SyncTabFragment tab) {
    return tab.cardConfigs.isEmpty() || tab.cardConfigs.get(0).getCardType()
        != SyncXPlatSuggestionCardType.SuggestionCardTypeSuggestion;
  }

  /**
   * Collects the folder UUID of every folder thumb, as a snapshot for newMoment.
   */
  private static List<String> momentIds(SyncDataManager data) {
    List<String> ids = new ArrayList<>();
    data.folderThumbs().forEach(thumb -> ids.add(thumb.getFolder().getObjectUUID()));
    return ids;
  }

  /**
   * Waits until there are more folder thumbs than before, then returns the first folder whose UUID
   * is not in before; get() throws if no such folder exists.
   */
  private static SyncXPlatFolder newMoment(SyncDataManager data, List<String> before) {
    AppDriver.await(() -> data.folderThumbs().size() > before.size());
    return data.folderThumbs().stream().map(thumb -> thumb.getFolder())
        .filter(folder -> !before.contains(folder.getObjectUUID())).findFirst().get();
  }

  /** In the people picker the stack opened, picks the friend and syncs. */
  private static void pickFriend(FragmentActivity main) {
    // The picker's list fills after it opens, so this polls for a friend row first.
    AppDriver.await(() -> friendRow(main) != null);
    friendRow(main).performClick();
    // Lets the click's updates run before the title bar buttons are read.
    AppDriver.idle();
    // Among the TitleBarButtons in the picker container that are shown, the last one is clicked.
    List<TitleBarButton> buttons = AppDriver.views(
        main.findViewById(R.id.sync_picker_fragment_container), TitleBarButton.class).stream()
        .filter(View::isShown).toList();
    buttons.get(buttons.size() - 1).performClick();
  }

  /** The messaging-invite nux, back on the sync tab: its two pages come before the moment. */
  private static void goThroughInviteNux() {
    // Waits for a dialog that is showing. Then button2 is pressed twice, each time on the latest
    // dialog, one press for each of the two pages.
    AppDriver.await(() -> ShadowDialog.getLatestDialog() != null
        && ShadowDialog.getLatestDialog().isShowing());
    ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
  }

  /**
   * Visible child i maps to adapter position i + getFirstVisiblePosition(). The method returns the
   * first child whose item is a PeoplePickerPeopleItem, or null if the list, its adapter or such a
   * row is missing.
   */
  private static View friendRow(FragmentActivity main) {
    ListView list = (ListView) main.findViewById(R.id.people_list);
    for (int i = 0; list != null && list.getAdapter() != null && i < list.getChildCount(); i++) {
      if (list.getAdapter().getItem(i + list.getFirstVisiblePosition())
          instanceof PeoplePickerPeopleItem) {
        return list.getChildAt(i);
      }
    }
    return null;
  }

  /**
   * Adds two photos, logs in, goes through the tutorial and opens the app again; the user saw the
   * swipe tip on the earlier visit or not.
   */
  private FragmentActivity openSyncTab(boolean swipeTipSeen) throws Exception {
    // The user keeps the camera folder among the suggestion folders (tests before may not).
    DirectoryConfig.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()))
        .setDirectoryIncluded("Camera", true);
    // These are the two photos that the stack's first suggestion is built from in most tests.
    AppDriver.addPhoto(AppDriver.cameraPhoto(folder.getRoot(), "beach.jpg"));
    AppDriver.addPhoto(AppDriver.cameraPhoto(folder.getRoot(), "dinner.jpg"));
    FragmentActivity main =
        (FragmentActivity) AppDriver.logIn(AppDriver.launchApp(), "ann@example.com", "secret");
    AppDriver.finishTutorial(main);
    // The messaging-invite nux shows, whatever earlier tests saw.
    FbSharedPreferences prefs = FbSharedPreferencesImpl.getInstance(FbInjector.get(main));
    // Every nux flag is reset first, then the swipe tip is marked seen only when swipeTipSeen is
    // true.
    SyncNuxUtil.resetNuxFlags(prefs);
    if (swipeTipSeen) {
      SyncNuxUtil.markNuxSeen(prefs, MomentsPrefKeys.SWIPE_NUX_SHOWN);
    }
    // Relaunching makes the app start with the prefs just set; the launch counts as ready once the
    // tab exists and has a front suggestion unit.
    AppDriver.closeApp();
    FragmentActivity again = (FragmentActivity) AppDriver.launchApp();
    AppDriver.await(() -> syncTab(again) != null && syncTab(again).suggestionUnit != null);
    return again;
  }

  private static SyncTabFragment syncTab(FragmentActivity main) {
    // Returns null until the fragment is added under that tag, which is why callers check syncTab
    // for null inside their waits.
    return (SyncTabFragment) main.getSupportFragmentManager().findFragmentByTag("SyncTabFragment");
  }

  /** Drags the stack's front card sideways, to the right (1) or the left (-1), and lets go. */
  private static void swipe(FragmentActivity main, int direction) {
    // The header is collapsed: the bottom strip of the stack shows above the tabs.
    View stack = main.findViewById(R.id.stack_container);
    int[] at = new int[2];
    stack.getLocationOnScreen(at);
    // The drag starts at the container's horizontal centre, 6 px above its bottom edge.
    float x = at[0] + stack.getWidth() / 2f;
    float y = at[1] + stack.getHeight() - 6;
    View screen = main.getWindow().getDecorView();
    // DOWN is followed by ten MOVE events 10 ms apart, each 15 px further along, then UP at 110 ms
    // at 150 px. For direction -1, the finger ends 150 px left of where it started.
    long down = SystemClock.uptimeMillis();
    screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
    for (int i = 1; i <= 10; i++) {
      screen.dispatchTouchEvent(MotionEvent.obtain(
          down, down + i * 10, MotionEvent.ACTION_MOVE, x + direction * i * 15, y, 0));
    }
    screen.dispatchTouchEvent(MotionEvent.obtain(
        down, down + 110, MotionEvent.ACTION_UP, x + direction * 150, y, 0));
  }

  private static void tap(FragmentActivity main, float x, float y) {
    View screen = main.getWindow().getDecorView();
    // DOWN and UP are sent 50 ms apart at the same point through the decor view, so normal touch
    // dispatch decides which view gets the tap.
    long down = SystemClock.uptimeMillis();
    screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
    screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
  }

  /** The photos of the card opened for editing, once it shows (its opening has ended). */
  private static List<SyncPhotoThumbnailView> thumbnails(FragmentActivity main) {
    View card = main.findViewById(R.id.edit_photo_card);
    // The list is empty while the card is absent or hidden; otherwise it holds only the thumbnails
    // that have a photo bound.
    return card == null || !card.isShown() ? List.of()
        : AppDriver.views(card, SyncPhotoThumbnailView.class).stream()
            .filter(thumbnail -> thumbnail.getPhoto() != null).toList();
  }
}
