/*
 * Drives the whole app under Robolectric against a local backend and an update server, both
 * started for each test. Accounts are read from a temporary JSON file. The update server requires
 * a newer version than the installed one. Privacy-critical preferences are cleared, so each test
 * starts with nobody signed in. The tests log in through the login screen and go through the sync
 * tutorial to the sync tab. They check its tabs, the photo list as the media store changes,
 * reopening while signed in, and the usage block with the gatekeeper and experiment values the
 * second account receives. Teardown closes the app, stops both servers, clears the URL property
 * and lifts any usage block.
 */
package com.facebook.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.facebook.R;
import com.facebook.auth.login.PreferencesCleaner;
import com.facebook.config.background.blockstartup.BlockingConfigFetchCoordinator;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.FbInjector;
import com.facebook.moments.appusageblock.AppUsageBlockCheckHelper;
import com.facebook.moments.login.LoginActivity;
import com.facebook.moments.start.AppDriver;
import com.facebook.moments.ui.allphotos.SyncAllPhotosFragment;
import com.facebook.moments.ui.folder.FolderFragment;
import com.facebook.moments.ui.sync.SyncRecentStoriesFragment;
import com.facebook.widget.tiles.annotations.AutoQECacheForContactPictureSizesModule;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;
import standin.selfupdate.UpdateServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = MomentsApplication.class) // the manifest's application
public class MomentsActivityTest {
  /**
   * Holds the account file, the version file and the camera photos for one test.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private BackendServer server;
  private UpdateServer updateServer;

  @Before
  public void startBackend() throws Exception {
    // The first account has only credentials and names. The second has the self-update gatekeeper
    // on and one experiment whose active parameter set sets small_thread_tile_dp to "36".
    Path accounts = folder.newFile("accounts.json").toPath();
    Files.write(accounts, ("{\"accounts\": [{\"id\": \"1\", \"email\": \"ann@example.com\","
        + " \"password\": \"secret\", \"firstName\": \"Ann\", \"lastName\": \"Lee\"},"
        + " {\"id\": \"2\", \"email\": \"bob@example.com\", \"password\": \"pw\","
        + " \"gatekeepers\": {\"android_self_update\": true}, \"experiments\": {\"configs\":"
        + " {\"edges\": [{\"node\": {\"name\": \"android_messenger_thread_tile_size\","
        + " \"enabled\": true, \"activeParameterSet\": {\"edges\": [{\"node\": {\"name\": \"s\","
        + " \"parameters\": [{\"name\": \"small_thread_tile_dp\","
        + " \"string_value\": \"36\"}]}}]}}}]}}}]}")
        .getBytes(StandardCharsets.UTF_8));
    // Kept so that teardown can stop this backend.
    server = AppDriver.startBackend(accounts);
    // The update server no longer supports the installed version (1).
    Path versions = folder.newFile("versions.json").toPath();
    // The minimum supported version is 2, and version 2 is the only one listed.
    Files.write(versions, ("{\"packages\": {\"com.facebook.moments\": {\"minimum\": 2,"
        + " \"versions\": [{\"versionCode\": 2, \"url\": \"http://localhost/moments.apk\"}]}}}")
        .getBytes(StandardCharsets.UTF_8));
    updateServer = UpdateServer.start(versions);
    // Lets the app's update check reach this server. Teardown clears the property.
    System.setProperty(UpdateServer.URL_PROPERTY, updateServer.url());
    // A new user: nobody signed in on this device.
    PreferencesCleaner.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()))
        .clearPrivacyCriticalPrefs();
  }

  @After
  public void closeApp() {
    AppDriver.closeApp();
    AppDriver.stopBackend(server);
    System.clearProperty(UpdateServer.URL_PROPERTY);
    updateServer.stop();
    // Lifts any usage block a test left behind, so the next test's launch is not blocked by it.
    AppUsageBlockCheckHelper.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()))
        .clearBlock();
  }

  @Test
  public void aNewUserLogsInAndLandsOnTheSyncTabWithItsThreeTabs() {
    // With nobody signed in, a launch opens the login activity.
    Activity login = AppDriver.launchApp();
    assertTrue(login instanceof LoginActivity);

    // logIn returns the activity shown once the login completes.
    FragmentActivity main = (FragmentActivity) AppDriver.logIn(login, "ann@example.com", "secret");

    assertTrue(main instanceof MomentsActivity);
    Fragment syncTab = showSyncTab(main);
    // The sync tab's pager must hold three pages.
    ViewPager pager = (ViewPager) syncTab.getView().findViewById(R.id.view_pager);
    assertEquals(3, pager.getAdapter().getCount());
    // Each of the three tab fragments must appear exactly once among the sync tab's children.
    assertEquals(1, tabsOf(syncTab, SyncRecentStoriesFragment.class));
    assertEquals(1, tabsOf(syncTab, SyncAllPhotosFragment.class));
    assertEquals(1, tabsOf(syncTab, FolderFragment.class));
  }

  @Test
  @Config(qualifiers = "w360dp-h740dp") // a phone's screen: the rows show below the stack
  public void withTwoPhotosOnTheDeviceTheAllPhotosTabListsTwoAndOneOnceOneIsDeleted()
      throws Exception {
    // Adds two photos to the device's media store before launch. Only the second photo's URI is
    // kept, for the deletion later.
    AppDriver.addPhoto(AppDriver.cameraPhoto(folder.getRoot(), "beach.jpg"));
    Uri dinner = AppDriver.addPhoto(AppDriver.cameraPhoto(folder.getRoot(), "dinner.jpg"));
    FragmentActivity main =
        (FragmentActivity) AppDriver.logIn(AppDriver.launchApp(), "ann@example.com", "secret");
    Fragment syncTab = showSyncTab(main);

    ((ViewPager) syncTab.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
    // Finds the all-photos fragment among the sync tab's children after the pager moves to page 1.
    final SyncAllPhotosFragment allPhotos = tab(syncTab, SyncAllPhotosFragment.class);
    // Waits until the fragment has loaded both photos.
    AppDriver.await(() -> allPhotos.getPhotoWrappers().size() == 2);

    // The user deletes a photo in another app, then comes back to this one.
    Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
    // Pausing and resuming the activity models leaving for another app and coming back.
    instrumentation.callActivityOnPause(main);
    // The delete must remove exactly one row, the dinner photo.
    assertEquals(1, main.getContentResolver().delete(dinner, null, null));
    instrumentation.callActivityOnResume(main);
    // After the resume, the list must shrink to the one remaining photo.
    AppDriver.await(() -> allPhotos.getPhotoWrappers().size() == 1);
  }

  @Test
  public void aSignedInUserWhoOpensTheAppAgainLandsOnTheSyncTab() {
    // The first launch logs in and gets past the tutorial, so the second launch finds a signed-in
    // user.
    FragmentActivity first =
        (FragmentActivity) AppDriver.logIn(AppDriver.launchApp(), "ann@example.com", "secret");
    showSyncTab(first);
    AppDriver.closeApp();

    FragmentActivity again = (FragmentActivity) AppDriver.launchApp();

    assertTrue(again instanceof MomentsActivity);
    // The sync tab is visible straight away, with no login or tutorial in between.
    assertTrue(again.getSupportFragmentManager().findFragmentByTag("SyncTabFragment").isVisible());
    // An empty back stack means nothing was pushed on the way to the sync tab.
    assertEquals(0, again.getSupportFragmentManager().getBackStackEntryCount());
  }

  @Test
  public void aUserWithSelfUpdateOnGetsTheUsageBlockForAnUnsupportedVersionAfterLogin()
      throws Exception {
    // All lookups in this test go through the application's injector.
    FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());
    AutoQECacheForContactPictureSizesModule pictureSizes = AutoQECacheForContactPictureSizesModule
        .getInstance__com_facebook_widget_tiles_annotations_AutoQECacheForContactPictureSizesModule__INJECTED_BY_TemplateInjector(injector);
    pictureSizes.getContactPicDpExperimentQEConfig(); // the default, read before the login
    BlockingQueue<String> changed = new LinkedBlockingQueue<>();
    // Records the name of each self-update gatekeeper change in a thread-safe queue, so the test
    // thread can wait for it.
    GatekeeperUtil.getInstance(injector)
        .addListener("android_self_update", (gatekeepers, name) -> changed.add(name));
    AppDriver.logIn(AppDriver.launchApp(), "bob@example.com", "pw");
    // The check answers in the background; the block shows when the user comes back to the app.
    AppDriver.await(() -> AppUsageBlockCheckHelper.getInstance(injector).getBlockReason() != null);
    AppDriver.closeApp();

    // After the relaunch, a block dialog must be showing instead of the sync tab.
    FragmentActivity again = (FragmentActivity) AppDriver.launchApp();

    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    assertNull(again.getSupportFragmentManager().findFragmentByTag("SyncTabFragment"));
    // Waits up to 5 seconds for the self-update gatekeeper change recorded during the login.
    assertEquals("android_self_update", changed.poll(5, TimeUnit.SECONDS));
    BlockingConfigFetchCoordinator.getInstance(injector).fetchConfigs(); // nothing changes
    // A fetch that brings no new values must not notify again, so the poll times out after 1
    // second with null.
    assertNull(changed.poll(1, TimeUnit.SECONDS));
    // The module read before the login now returns the experiment's 36 from the second account's
    // config.
    assertEquals(36, pictureSizes.getContactPicDpExperimentQEConfig().thumbnailSmallPxlDps);
  }

  /** Goes through the sync tutorial that follows the first login; returns the sync tab. */
  private static Fragment showSyncTab(FragmentActivity main) {
    // The tutorial must be finished before the sync tab becomes visible.
    AppDriver.finishTutorial(main);
    Fragment syncTab = main.getSupportFragmentManager().findFragmentByTag("SyncTabFragment");
    assertTrue(syncTab.isVisible());
    return syncTab;
  }

  /**
   * Counts the sync tab's child fragments that are instances of the given type, giving 0 if there
   * are none.
   */
  private static int tabsOf(Fragment syncTab, Class<?> type) {
    int count = 0;
    for (Fragment child : syncTab.getChildFragmentManager().getFragments()) {
      if (type.isInstance(child)) {
        count++;
      }
    }
    return count;
  }

  /**
   * Returns the first child fragment of the given type. If none matches, it fails with an error
   * that lists the children it found.
   */
  private static <T> T tab(Fragment syncTab, Class<T> type) {
    List<Fragment> children = syncTab.getChildFragmentManager().getFragments();
    for (Fragment child : children) {
      if (type.isInstance(child)) {
        return type.cast(child);
      }
    }
    throw new AssertionError("no " + type.getSimpleName() + " among " + children);
  }
}
