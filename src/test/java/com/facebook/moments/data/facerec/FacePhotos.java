package com.facebook.moments.data.facerec;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.robolectric.RuntimeEnvironment;

/** Photos of a face for the face detection tests, on disk and in MediaStore. */
public final class FacePhotos {
  /**
   * Static helpers only.
   */
  private FacePhotos() {
  }

  /** Writes a JPEG of a face: a skin-coloured oval with dark eyes and mouth, on blue. */
  public static File write(File file) throws IOException {
    // 800 by 600, matching the WIDTH and HEIGHT that addToMediaStore records.
    Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.rgb(40, 90, 160));
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(Color.rgb(224, 172, 140));
    // The face is 300 by 400 px, centred at (400, 300); the eyes sit at y 230 to 260 and the mouth
    // at y 400 to 415.
    canvas.drawOval(new RectF(250, 100, 550, 500), paint);
    paint.setColor(Color.rgb(40, 30, 30));
    canvas.drawOval(new RectF(310, 230, 370, 260), paint);
    canvas.drawOval(new RectF(430, 230, 490, 260), paint);
    canvas.drawRect(new RectF(350, 400, 450, 415), paint);
    try (OutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    return file;
  }

  /** Puts the photo in the camera's bucket of MediaStore, taken at the second; its URI there. */
  public static Uri addToMediaStore(File file, long seconds) {
    ContentValues values = new ContentValues();
    values.put(MediaStore.Images.Media.DATA, file.getPath());
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
    // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds: 8,000 s is stored as 8,000,000.
    values.put(MediaStore.Images.Media.DATE_ADDED, seconds);
    values.put(MediaStore.Images.Media.DATE_TAKEN, seconds * 1000);
    values.put(MediaStore.Images.Media.WIDTH, 800);
    values.put(MediaStore.Images.Media.HEIGHT, 600);
    // The "Camera" bucket, as LocalAssetsScannerTest uses.
    values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
    return RuntimeEnvironment.getApplication().getContentResolver()
        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
  }
}
