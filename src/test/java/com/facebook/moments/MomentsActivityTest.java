package com.facebook.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.facebook.R;
import com.facebook.auth.login.PreferencesCleaner;
import com.facebook.inject.FbInjector;
import com.facebook.moments.login.LoginActivity;
import com.facebook.moments.start.AppDriver;
import com.facebook.moments.ui.allphotos.SyncAllPhotosFragment;
import com.facebook.moments.ui.folder.FolderFragment;
import com.facebook.moments.ui.sync.SyncRecentStoriesFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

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

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = MomentsApplication.class) // the manifest's application
public class MomentsActivityTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private BackendServer server;

  @Before
  public void startBackend() throws Exception {
    Path accounts = folder.newFile("accounts.json").toPath();
    Files.write(accounts, ("{\"accounts\": [{\"id\": \"1\", \"email\": \"ann@example.com\","
        + " \"password\": \"secret\", \"firstName\": \"Ann\", \"lastName\": \"Lee\"}]}")
        .getBytes(StandardCharsets.UTF_8));
    server = AppDriver.startBackend(accounts);
    // A new user: nobody signed in on this device.
    PreferencesCleaner.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()))
        .clearPrivacyCriticalPrefs();
  }

  @After
  public void closeApp() {
    AppDriver.closeApp();
    AppDriver.stopBackend(server);
  }

  @Test
  public void aNewUserLogsInAndLandsOnTheSyncTabWithItsThreeTabs() {
    Activity login = AppDriver.launchApp();
    assertTrue(login instanceof LoginActivity);

    FragmentActivity main = (FragmentActivity) AppDriver.logIn(login, "ann@example.com", "secret");

    assertTrue(main instanceof MomentsActivity);
    Fragment syncTab = showSyncTab(main);
    ViewPager pager = (ViewPager) syncTab.getView().findViewById(R.id.view_pager);
    assertEquals(3, pager.getAdapter().getCount());
    assertEquals(1, tabsOf(syncTab, SyncRecentStoriesFragment.class));
    assertEquals(1, tabsOf(syncTab, SyncAllPhotosFragment.class));
    assertEquals(1, tabsOf(syncTab, FolderFragment.class));
  }

  @Test
  @Config(qualifiers = "w360dp-h740dp") // a phone's screen: the rows show below the stack
  public void withTwoPhotosOnTheDeviceTheAllPhotosTabListsTwoAndOneOnceOneIsDeleted()
      throws Exception {
    AppDriver.addPhoto(AppDriver.cameraPhoto(folder.getRoot(), "beach.jpg"));
    File dinner = AppDriver.cameraPhoto(folder.getRoot(), "dinner.jpg");
    AppDriver.addPhoto(dinner);
    FragmentActivity main =
        (FragmentActivity) AppDriver.logIn(AppDriver.launchApp(), "ann@example.com", "secret");
    Fragment syncTab = showSyncTab(main);

    ((ViewPager) syncTab.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
    final SyncAllPhotosFragment allPhotos = tab(syncTab, SyncAllPhotosFragment.class);
    AppDriver.await(() -> allPhotos.getPhotoWrappers().size() == 2);

    // The user deletes a photo in another app, then comes back to this one.
    Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
    instrumentation.callActivityOnPause(main);
    assertEquals(1, main.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        MediaStore.Images.Media.DATA + " = ?", new String[] {dinner.getAbsolutePath()}));
    instrumentation.callActivityOnResume(main);
    AppDriver.await(() -> allPhotos.getPhotoWrappers().size() == 1);
  }

  @Test
  public void aSignedInUserWhoOpensTheAppAgainLandsOnTheSyncTab() {
    FragmentActivity first =
        (FragmentActivity) AppDriver.logIn(AppDriver.launchApp(), "ann@example.com", "secret");
    showSyncTab(first);
    AppDriver.closeApp();

    FragmentActivity again = (FragmentActivity) AppDriver.launchApp();

    assertTrue(again instanceof MomentsActivity);
    assertTrue(again.getSupportFragmentManager().findFragmentByTag("SyncTabFragment").isVisible());
    assertEquals(0, again.getSupportFragmentManager().getBackStackEntryCount());
  }

  /** Goes through the sync tutorial that follows the first login; returns the sync tab. */
  private static Fragment showSyncTab(FragmentActivity main) {
    AppDriver.finishTutorial(main);
    Fragment syncTab = main.getSupportFragmentManager().findFragmentByTag("SyncTabFragment");
    assertTrue(syncTab.isVisible());
    return syncTab;
  }

  private static int tabsOf(Fragment syncTab, Class<?> type) {
    int count = 0;
    for (Fragment child : syncTab.getChildFragmentManager().getFragments()) {
      if (type.isInstance(child)) {
        count++;
      }
    }
    return count;
  }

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
