package com.facebook.moments.ui.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;

import com.facebook.R;
import com.facebook.auth.login.PreferencesCleaner;
import com.facebook.inject.FbInjector;
import com.facebook.moments.MomentsApplication;
import com.facebook.moments.start.AppDriver;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = MomentsApplication.class) // the manifest's application
public class SyncTabStackTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private BackendServer server;

  @Before
  public void startBackend() throws Exception {
    Path accounts = folder.newFile("accounts.json").toPath();
    Files.write(accounts, ("{\"accounts\": [{\"id\": \"1\", \"email\": \"ann@example.com\","
        + " \"password\": \"secret\", \"firstName\": \"Ann\", \"lastName\": \"Lee\"}]}")
        .getBytes(StandardCharsets.UTF_8));
    server = AppDriver.startBackend(accounts);
    PreferencesCleaner.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()))
        .clearPrivacyCriticalPrefs();
  }

  @After
  public void closeApp() {
    AppDriver.closeApp();
    AppDriver.stopBackend(server);
  }

  @Test
  public void localPhotosNotYetSharedShowASuggestionCard() throws Exception {
    FragmentActivity main = openSyncTab();
    System.out.println(AppDriver.dump(main));
  }

  @Test
  public void swipingTheCardRight() throws Exception {
    FragmentActivity main = openSyncTab();
    SyncTabFragment tab = (SyncTabFragment) main.getSupportFragmentManager().findFragmentByTag("SyncTabFragment");
    System.out.println("NUXSHOWN " + tab.nuxShown + " unit " + tab.suggestionUnit);
    System.out.println("RECT " + tab.topStackContainer.getCardSwipeRect());
    swipe(main, 1);
    System.out.println("STATE " + tab.stackGestureState + " angle " + tab.swipeAngle + " v " + tab.swipeVelocity);
    for (int i = 0; i < 100; i++) AppDriver.idle();
    System.out.println("DIALOG0 " + org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() + " " + tab.suggestionUnit);
    System.out.println("AFTER RIGHT");
    System.out.println(AppDriver.dump(main));
    System.out.println("DIALOG " + org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void swipingTheCardLeft() throws Exception {
    FragmentActivity main = openSyncTab();
    swipe(main, -1);
    for (int i = 0; i < 100; i++) AppDriver.idle();
    System.out.println("AFTER LEFT");
    System.out.println(AppDriver.dump(main));
  }

  /** Drags the stack's front card across the screen, to the right (1) or the left (-1). */
  private static void swipe(FragmentActivity main, int direction) {
    // The header is collapsed: only the bottom strip of the stack shows above the tabs.
    android.view.View card = main.findViewById(R.id.stack_container);
    int[] at = new int[2];
    card.getLocationOnScreen(at);
    float x = at[0] + card.getWidth() / 2f;
    float y = at[1] + card.getHeight() - 6;
    android.view.View root = main.getWindow().getDecorView();
    long down = android.os.SystemClock.uptimeMillis();
    root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
    System.out.println("AT " + x + "," + y);
    for (int i = 1; i <= 10; i++) {
      root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + i * 10, android.view.MotionEvent.ACTION_MOVE, x + direction * i * 15, y, 0));
    }
    root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 110, android.view.MotionEvent.ACTION_UP, x + direction * 150, y, 0));
  }

  private FragmentActivity openSyncTab() throws Exception {
    AppDriver.addPhoto(photo("beach.jpg"));
    AppDriver.addPhoto(photo("dinner.jpg"));
    FragmentActivity main =
        (FragmentActivity) AppDriver.logIn(AppDriver.launchApp(), "ann@example.com", "secret");
    AppDriver.finishTutorial(main);
    return main;
  }

  private File photo(String name) throws Exception {
    File camera = new File(folder.getRoot(), "Camera");
    camera.mkdirs();
    File file = new File(camera, name);
    Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    return file;
  }
}
