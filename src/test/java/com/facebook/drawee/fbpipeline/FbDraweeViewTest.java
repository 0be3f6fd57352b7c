/*
 * Checks that the drawee view shows an image loaded from a local PNG. A red 8x8 bitmap is written
 * to a temporary file and set as the URI of a view laid out at 40x40 in an activity. Once the
 * hierarchy holds an image, the view is drawn onto a bitmap, and its centre pixel must be red.
 * Native graphics mode lets compression, decoding and drawing produce real pixels.
 */
package com.facebook.drawee.fbpipeline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.inject.FbInjector;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FbDraweeViewTest {
  /**
   * Holds the PNG for one test. JUnit deletes the folder afterwards.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void showsTheBitmapOfAPngFile() throws Exception {
    Bitmap png = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    png.eraseColor(Color.RED);
    File file = folder.newFile("red.png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless and ignores the quality value, so every decoded pixel stays red.
      png.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // The application injector is created from the activity before the view is constructed.
    FbInjector.createApplicationInjector(activity);
    FbDraweeView view = new FbDraweeView(activity);
    activity.setContentView(view, new FrameLayout.LayoutParams(40, 40));
    view.setImageURI(Uri.fromFile(file), CallerContext.create(FbDraweeViewTest.class));

    // The file is decoded on a background thread, which hands the image to the UI thread.
    for (int i = 0; i < 500 && view.getHierarchy().getImage() == null; i++) {
      // Each pass sleeps 10 ms to give the background decode time, then idles the main looper to
      // run any hand-off. It allows up to 500 passes, about 5 seconds.
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // Advances the main looper's clock by a second, so timed main-thread work posted after the
    // image arrives has finished before drawing.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

    Bitmap screen = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(screen));
    // Confirms that the 40-pixel layout params were applied before the pixel is read.
    assertEquals(40, view.getWidth());
    // Samples the centre of the 40x40 drawing.
    assertEquals(Color.RED, screen.getPixel(20, 20));
  }
}
