package com.facebook.bitmaps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.facebook.inject.InjectorLike;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Resizes and rotates JPEG files into new JPEG bytes. The maker's native JPEG library did this;
 * here it is a decode, scale, rotate and re-encode in Java.
 */
public class NativeImageProcessor {
  private static final NativeImageProcessor INSTANCE = new NativeImageProcessor();
  /**
   * On the 0 to 100 scale that Bitmap.compress takes.
   */
  private static final int JPEG_QUALITY = 85;

  /** How the pixels are turned. */
  public enum RotationMode {
    /** Turned by the rotation angle, so the image stands upright and needs no rotation. */
    ROTATE_TO_0,
  }

  /**
   * Every injector gets the same shared instance.
   */
  public static NativeImageProcessor getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * The JPEG file scaled down to fit in maxWidth by maxHeight and turned clockwise by
   * rotationAngle degrees, encoded as JPEG.
   */
  public byte[] resizeJpeg(String path, int rotationAngle, int maxWidth, int maxHeight,
      ImageResizer.DownscalePolicy policy, RotationMode rotationMode) throws IOException {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    // An unreadable file leaves the bounds at -1. The sample size is then 1, and the full decode
    // below returns null.
    BitmapFactory.decodeFile(path, options);
    options.inSampleSize =
        BitmapUtils.sampleSize(options.outWidth, options.outHeight, maxWidth, maxHeight);
    options.inJustDecodeBounds = false;
    Bitmap bitmap = BitmapFactory.decodeFile(path, options);
    if (bitmap == null) {
      // Unreadable or non-image files are reported as IOException, never as null.
      throw new IOException("Can't decode " + path);
    }
    // Scaling comes before rotating. At 90 or 270 degrees the result therefore fits maxHeight by
    // maxWidth.
    bitmap = BitmapUtils.scaleToFit(bitmap, maxWidth, maxHeight);
    // Multiples of 360, negative ones too, skip the rotated copy.
    if (rotationAngle % 360 != 0) {
      Matrix rotation = new Matrix();
      rotation.postRotate(rotationAngle);
      bitmap = Bitmap.createBitmap(
          bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true);
    }
    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, jpeg);
    return jpeg.toByteArray();
  }
}
