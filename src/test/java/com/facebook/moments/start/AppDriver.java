package com.facebook.moments.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.http.protocol.ApiMethodRunnerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import standin.backend.BackendServer;
import standin.media.MediaStoreStandIn;

/**
 * Runs the app as a user does, for the start command and for tests: the backend stand-in, photos
 * on the device, the launcher activity, the login screen, whatever screen comes next.
 */
public final class AppDriver {
  /** The application (one a test) whose MediaStore is the stand-in. */
  private static Application mediaStoreApp;
  /**
   * Every activity started through start(), in start order. closeApp destroys them last first,
   * then empties the list.
   */
  private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

  private AppDriver() {
  }

  /** Starts the backend stand-in with the accounts file and points the app's settings at it. */
  public static BackendServer startBackend(Path accountsFile) throws IOException {
    BackendServer server = BackendServer.start(accountsFile);
    System.setProperty(BackendServer.URL_PROPERTY, server.url());
    System.setProperty(ApiMethodRunnerImpl.SERVER_URL_PROPERTY, server.url());
    return server;
  }

  /** Forgets the backend stand-in's address and stops it. */
  public static void stopBackend(BackendServer server) {
    // Cleared before stopping, so that a later test finds no address of a stopped server.
    System.clearProperty(BackendServer.URL_PROPERTY);
    System.clearProperty(ApiMethodRunnerImpl.SERVER_URL_PROPERTY);
    server.stop();
  }

  /** An account of the backend stand-in's accounts file, with password "pw" and a picture. */
  public static String account(int id, String first, String last) {
    return "{\"id\": \"" + id + "\", \"email\": \"" + first.toLowerCase() + "@example.com\","
        + " \"password\": \"pw\", \"picture\": \"face.jpg\", \"firstName\": \"" + first + "\","
        + " \"lastName\": \"" + last + "\"}";
  }

  /** Writes a small JPEG photo into the Camera folder below the root, as the camera would. */
  public static File cameraPhoto(File root, String name) throws IOException {
    File camera = new File(root, "Camera");
    camera.mkdirs();
    File file = new File(camera, name);
    Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    return file;
  }

  /** Puts a photo file in the device's MediaStore, as the camera would. */
  public static Uri addPhoto(File photo) {
    return addPhoto(photo, 0, 0);
  }

  /**
   * Puts a photo taken at the coordinates (0, 0: none known) in the device's MediaStore; answers
   * its URI there.
   */
  public static Uri addPhoto(File photo, double latitude, double longitude) {
    Application app = RuntimeEnvironment.getApplication();
    // The provider is registered once per application. Robolectric gives each test a new one, so
    // each test registers again.
    if (mediaStoreApp != app) {
      Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
      mediaStoreApp = app;
    }
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    // Decodes only the size. On a failed decode outWidth and outHeight are -1, so the width and
    // height below are raised to 1.
    bounds.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(photo.getAbsolutePath(), bounds);
    ContentValues row = new ContentValues();
    row.put(MediaStore.Images.Media.DATA, photo.getAbsolutePath());
    row.put(MediaStore.Images.Media.MIME_TYPE,
        photo.getName().endsWith(".png") ? "image/png" : "image/jpeg");
    // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds, both taken from the file's
    // modification time.
    row.put(MediaStore.Images.Media.DATE_ADDED, photo.lastModified() / 1000);
    row.put(MediaStore.Images.Media.DATE_TAKEN, photo.lastModified());
    row.put(MediaStore.Images.Media.WIDTH, Math.max(bounds.outWidth, 1));
    row.put(MediaStore.Images.Media.HEIGHT, Math.max(bounds.outHeight, 1));
    // The bucket is the parent folder's name, such as "Camera" for files written by cameraPhoto.
    row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, photo.getParentFile().getName());
    row.put(MediaStore.Images.Media.LATITUDE, latitude);
    row.put(MediaStore.Images.Media.LONGITUDE, longitude);
    return app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
  }

  /**
   * Opens the app from its launcher icon and returns the screen in front once the app has
   * settled: the launcher activity, or the screen it sent the user to (such as the login screen).
   */
  public static Activity launchApp() {
    Application app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    return follow(start(launch));
  }

  /** Opens what the pending intent (a notification's) opens, as a tap on it does. */
  public static Activity open(PendingIntent intent) throws PendingIntent.CanceledException {
    intent.send();
    // Answers null when the intent started no activity.
    return follow(null);
  }

  /** Signs in on the login screen and returns the screen the app opens after it. */
  public static Activity logIn(Activity loginScreen, String email, String password) {
    ((EditText) loginScreen.findViewById(R.id.email)).setText(email);
    ((EditText) loginScreen.findViewById(R.id.password)).setText(password);
    loginScreen.findViewById(R.id.login_button).performClick();
    // Waits until the login screen finishes or shows its error. On an error nothing is started, so
    // follow answers the login screen itself.
    final View error = loginScreen.findViewById(R.id.error_text_view);
    final Activity screen = loginScreen;
    await(new BooleanSupplier() {
      @Override
      public boolean getAsBoolean() {
        return screen.isFinishing() || error.getVisibility() == View.VISIBLE;
      }
    });
    return follow(loginScreen);
  }

  /**
   * Goes through the sync tutorial that follows the first login, as a user does, back to the
   * sync tab.
   */
  public static void finishTutorial(final FragmentActivity activity) {
    // The tutorial's "try it" hint floats for as long as it shows: one frame per idle step.
    ShadowChoreographer.setPostFrameCallbackDelay(16);
    final View sheet = activity.findViewById(R.id.nux_bottom_sheet);
    tapWhenShown(sheet.findViewById(R.id.nux_action_button), sheet);
    final View overlay = activity.findViewById(R.id.nux_overlay_mask);
    // The overlay must be fully shown before the sync button takes the tap.
    await(() -> overlay.getAlpha() > 0.99f);
    tap(activity.findViewById(R.id.card_1).findViewById(R.id.sync_button), 0.5f, 0.5f);
    final View feedCard = activity.findViewById(R.id.feed_card);
    await(() -> feedCard.hasOnClickListeners() && feedCard.isShown()
        && overlay.getAlpha() > 0.99f);
    tap(feedCard, 0.5f, 0.5f);
    await(() -> activity.findViewById(R.id.permalink_nux_bottom_sheet) != null);
    final View permalinkSheet = activity.findViewById(R.id.permalink_nux_bottom_sheet);
    final TextView button = (TextView) permalinkSheet.findViewById(R.id.nux_action_button);
    tapWhenShown(button, permalinkSheet);
    final String gotIt =
        activity.getString(R.string.sync_tutorial_permalink_bottom_sheet_2_button_text);
    // The second tap waits for the button to show the next step's text.
    await(() -> gotIt.contentEquals(button.getText()));
    tapWhenShown(button, permalinkSheet);
    // An empty back stack marks the end of the tutorial.
    await(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 0);
  }

  private static void tapWhenShown(final View button, final View sheet) {
    // The sheet must be shown, laid out and slid in to within a pixel. Then 20 idle steps of 16 ms
    // each, 320 ms of main-looper time, run before the tap.
    await(() -> sheet.isShown() && sheet.getHeight() > 0
        && Math.abs(sheet.getTranslationY()) < 1f);
    for (int i = 0; i < 20; i++) {
      idle();
    }
    tap(button, 0.5f, 0.5f);
  }

  /**
   * Closes every screen the app opened, as leaving it does, so that their listeners leave the
   * app's stores (which outlive a test).
   */
  public static void closeApp() {
    // Goes from the last screen opened to the first, and skips screens already destroyed.
    for (int i = opened.size() - 1; i >= 0; i--) {
      ActivityController<? extends Activity> controller = opened.get(i);
      if (!controller.get().isDestroyed()) {
        controller.pause().stop().destroy();
      }
    }
    opened.clear();
    idle();
  }

  /** Lets the main thread run until the condition holds, for at most ten seconds. */
  public static void await(BooleanSupplier condition) {
    // Up to 1000 rounds, each a 16 ms idle step plus a 10 ms sleep. On an interrupt it restores
    // the flag and returns without the final check.
    for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
      idle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return;
      }
    }
    if (!condition.getAsBoolean()) {
      throw new AssertionError("the app did not get there in time");
    }
  }

  /** Runs what is due on the main thread, and a frame of animations. */
  public static void idle() {
    // Advances the main looper's clock by one 16 ms frame and runs what falls due.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
  }

  /** The views of the given type in the tree under root, root included. */
  public static <T extends View> List<T> views(View root, Class<T> type) {
    List<T> found = new ArrayList<>();
    if (type.isInstance(root)) {
      found.add(type.cast(root));
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        found.addAll(views(((ViewGroup) root).getChildAt(i), type));
      }
    }
    return found;
  }

  /**
   * Taps the screen where the view shows, at the given fractions of its width and height: the
   * touch goes to whatever view stands there on top, as a finger's does.
   */
  public static void tap(View view, float across, float down) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    // The point is in window coordinates. It is dispatched to the root view, so whichever view
    // lies on top there gets the touch.
    float x = at[0] + view.getWidth() * across;
    float y = at[1] + view.getHeight() * down;
    View screen = view.getRootView();
    long now = SystemClock.uptimeMillis();
    screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    // The up event comes 50 ms after the down event, at the same point.
    screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
  }

  /** A thumbnail's selection mark sits in its top right corner. */
  public static void tapSelectionMark(View thumbnail) {
    // Three quarters across and a quarter down the thumbnail.
    tap(thumbnail, 3 / 4f, 1 / 4f);
  }

  /** The view tree of the screen, one view a line. */
  public static String dump(Activity activity) {
    return ScreenDump.dump(activity.getWindow().getDecorView());
  }

  /** Draws the screen into a PNG file (needs the NATIVE graphics mode). */
  public static void writePng(Activity activity, File out) throws IOException {
    View root = activity.getWindow().getDecorView();
    // At least 1x1 pixel, since createBitmap rejects a zero width or height, as an unlaid-out root
    // has.
    Bitmap bitmap = Bitmap.createBitmap(
        Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream os = new FileOutputStream(out)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
    }
  }

  private static Activity start(Intent intent) {
    try {
      @SuppressWarnings("unchecked")
      Class<? extends Activity> type =
          (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
      ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
      // Recorded before setup, so closeApp still destroys a screen whose setup threw.
      opened.add(controller);
      controller.setup();
      idle();
      return controller.get();
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException("no class for " + intent.getComponent(), e);
    }
  }

  /** Brings up each activity the one in front starts, until none is started. */
  private static Activity follow(Activity activity) {
    Activity front = activity;
    while (true) {
      // getNextStartedActivity takes each started intent off the queue. An intent with no
      // component ends the chain.
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next == null || next.getComponent() == null) {
        return front;
      }
      front = start(resolve(next));
    }
  }

  private static Intent resolve(Intent intent) {
    ComponentName component = intent.getComponent();
    // A component without a package gets the app's package, so that start can load its class.
    if (component.getPackageName() == null || component.getPackageName().isEmpty()) {
      intent.setComponent(
          new ComponentName(RuntimeEnvironment.getApplication(), component.getClassName()));
    }
    return intent;
  }
}
