/*
 * Renders a ThreadTileView for one user into a bitmap and checks its centre pixel: light grey with
 * no picture, then each new picture after a users-updated broadcast. Pictures are solid 8 by 8 PNG
 * files in a temporary folder, and the tile data reads the picture field each time the view asks,
 * so changing the field and then broadcasting makes the view load the new file.
 */
package com.facebook.widget.tiles;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.inject.FbInjector;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableList;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes bitmaps and canvases hold real pixels, so getPixel returns what the
 * view drew.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThreadTileViewTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private final UserKey user = new UserKey(User.Type.FACEBOOK, "1");
  /**
   * Null until the test sets it; the tile data returns no image params while it is null.
   */
  private Uri picture;

  @Test
  public void aTileShowsTheUsersPictureAndRedrawsWhenTheUserIsUpdated() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FbInjector injector = FbInjector.createApplicationInjector(activity);
    ThreadTileView view = new ThreadTileView(activity);
    // A 40 by 40 view, matching the bitmap centerPixel draws it into.
    activity.setContentView(view, new FrameLayout.LayoutParams(40, 40));
    view.setThreadTileViewData(new ThreadTileViewData() {
      @Override public int getNumTiles() { return 1; }
      @Override public boolean isThreadCoverPicture() { return false; }
      @Override public ImmutableList<UserKey> getUsersForTiles() { return ImmutableList.of(user); }
      @Override public FetchImageParams getImageParamsForTile(int index, int width, int height) {
        return picture == null ? null : FetchImageParams.fromUriWithSize(picture, width, height);
      }
      @Override public TileBadge getTileBadge() { return TileBadge.NONE; }
      @Override public String getLogId() { return "1"; }
    });
    // No picture yet, so the centre is expected to be the light grey 0xeeeeee.
    assertEquals(Color.rgb(0xee, 0xee, 0xee), centerPixel(view));

    picture = png("red.png", Color.RED);
    usersUpdated(injector);
    assertEquals(Color.RED, centerPixel(view));

    picture = png("blue.png", Color.BLUE);
    usersUpdated(injector);
    assertEquals(Color.BLUE, centerPixel(view));
  }

  /**
   * Sends the action and extra the view is expected to react to, naming this test's user as
   * updated, through the injector's local broadcast manager.
   */
  private void usersUpdated(FbInjector injector) {
    ArrayList<UserKey> updated = new ArrayList<UserKey>();
    updated.add(user);
    LocalFbBroadcastManager.getInstance(injector).sendBroadcast(
        new Intent("com.facebook.orca.users.ACTION_USERS_UPDATED")
            .putParcelableArrayListExtra("updated_users", updated));
  }

  private Uri png(String name, int color) throws Exception {
    Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    File file = folder.newFile(name);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return Uri.fromFile(file);
  }

  /**
   * Fifty rounds of a 10 ms sleep and a main-looper idle give about 500 ms for the load to land;
   * then the view is drawn into a 40 by 40 bitmap and the pixel at (20, 20) is read.
   */
  private static int centerPixel(ThreadTileView view) throws Exception {
    // The picture is decoded on a background thread, which hands it to the UI thread.
    for (int i = 0; i < 50; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    Bitmap screen = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(screen));
    return screen.getPixel(20, 20);
  }
}
