/*
 * Finds faces in a photo file on a background thread. detect queues FaceDetectorManager$1 with the
 * photo and a SettableFuture, and returns that future. detectFaces decodes the file as RGB_565 and
 * rotates it upright. It trims the width to an even number and runs the platform FaceDetector.
 * Each face's midpoint and eye distance become a box in fractions of the image.
 */
package com.facebook.moments.data.facerec;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.media.FaceDetector;

import com.facebook.common.executors.BackgroundExecutorService;
import com.facebook.common.executors.ListeningExecutorService_BackgroundExecutorServiceMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Finds the faces in photo files with the platform's face detector, off the calling thread. */
@Singleton
public class FaceDetectorManager {
  static final String TAG = FaceDetectorManager.class.getSimpleName();
  private static final int MAX_FACES = 10;
  /**
   * Double-checked locking on this volatile field gives one instance per process; the injector of
   * the first call supplies the executor.
   */
  private static volatile FaceDetectorManager instance;

  private final ExecutorService executor;

  public static FaceDetectorManager getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (FaceDetectorManager.class) {
        if (instance == null) {
          instance = new FaceDetectorManager(
              ListeningExecutorService_BackgroundExecutorServiceMethodAutoProvider.getInstance(
                  injector));
        }
      }
    }
    return instance;
  }

  @Inject
  public FaceDetectorManager(@BackgroundExecutorService ExecutorService executor) {
    this.executor = executor;
  }

  /** The faces of the photo; an empty list for a photo that is no JPEG or cannot be read. */
  public final ListenableFuture<ImmutableList<FaceBox>> detect(FaceRecHelper$PhotoMetaData photo) {
    SettableFuture<ImmutableList<FaceBox>> faces = SettableFuture.create();
    // The future stays pending until the queued runnable, which holds it, sets it.
    executor.execute(new FaceDetectorManager$1(this, photo, faces));
    return faces;
  }

  /** The faces in the file, upright after the orientation (degrees) is applied. */
  final ImmutableList<FaceBox> detectFaces(String path, int orientation) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // The detector takes RGB_565 bitmaps only.
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    Bitmap bitmap = BitmapFactory.decodeFile(path, options);
    // decodeFile yields null for a missing or undecodable file, which gives no faces.
    if (bitmap == null) {
      return ImmutableList.of();
    }
    if (orientation != 0) {
      Matrix rotation = new Matrix();
      rotation.postRotate(orientation);
      // With filtering on, the matrix rotates around the origin and createBitmap recomputes the
      // bounds, so 90 or 270 degrees swap width and height.
      bitmap = Bitmap.createBitmap(
          bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true);
    }
    // The detector needs an even width.
    int width = bitmap.getWidth() & ~1;
    int height = bitmap.getHeight();
    // A one-pixel-wide bitmap trims to width 0 (1 & ~1 = 0), so this returns empty before a
    // detector is built with a zero size.
    if (width == 0 || height == 0) {
      return ImmutableList.of();
    }
    // Copies only when the width was trimmed (e.g. 1001 to 1000, dropping the last column) or when
    // decoding or rotation left another pixel config.
    if (width != bitmap.getWidth() || bitmap.getConfig() != Bitmap.Config.RGB_565) {
      bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height).copy(Bitmap.Config.RGB_565, false);
    }
    FaceDetector.Face[] found = new FaceDetector.Face[MAX_FACES];
    // findFaces fills at most MAX_FACES slots and returns how many; slots past count stay null, so
    // the loop stops at count.
    int count = new FaceDetector(width, height, MAX_FACES).findFaces(bitmap, found);
    ImmutableList.Builder<FaceBox> faces = ImmutableList.builder();
    PointF middle = new PointF();
    for (int i = 0; i < count; i++) {
      found[i].getMidPoint(middle);
      float eyes = found[i].eyesDistance();
      // The box spans one eye distance on each side of the midpoint. For midpoint (500,400), eyes
      // 60, width 1000 and height 800, this gives (0.44, 0.425, 0.56, 0.575). Near an edge the
      // values can fall below 0 or above 1.
      faces.add(new FaceBox(new RectF(
          (middle.x - eyes) / width,
          (middle.y - eyes) / height,
          (middle.x + eyes) / width,
          (middle.y + eyes) / height)));
    }
    return faces.build();
  }
}
