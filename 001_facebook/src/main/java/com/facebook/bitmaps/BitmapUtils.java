package com.facebook.bitmaps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nullable;

/** Reads facts about image files and decodes them at a bounded size. */
public class BitmapUtils {
  private static final BitmapUtils INSTANCE = new BitmapUtils();

  public static BitmapUtils getInstance() {
    return INSTANCE;
  }

  /** The size of the image in the file; 0 by 0 when it cannot be read. */
  public Dimension readImageDimensions(String path) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    // The options report -1 when the bounds can't be read; this clamps that to 0.
    return new Dimension(Math.max(0, options.outWidth), Math.max(0, options.outHeight));
  }

  /**
   * The image the URI names, scaled down to fit in maxWidth by maxHeight: by a power of two while
   * decoding and, when exact, then to the bound itself. Null when it cannot be read.
   */
  @Nullable
  public Bitmap decodeScaledBitmap(
      Context context, Uri uri, int maxWidth, int maxHeight, boolean exact) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // The first pass reads only the size, so the whole image is never decoded just to measure it.
    options.inJustDecodeBounds = true;
    // The stream is opened again below, because a stream once read can't be rewound for the second
    // decode.
    if (!decode(context, uri, options)) {
      return null;
    }
    // Example: 4000x3000 into 1000x1000 gives 2 and decodes 2000x1500.
    options.inSampleSize = sampleSize(options.outWidth, options.outHeight, maxWidth, maxHeight);
    options.inJustDecodeBounds = false;
    Bitmap bitmap = null;
    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
      bitmap = BitmapFactory.decodeStream(in, null, options);
    } catch (IOException e) {
      return null;
    }
    // Without exact, the power-of-two decode may still be larger than the bound.
    return bitmap == null || !exact ? bitmap : scaleToFit(bitmap, maxWidth, maxHeight);
  }

  /**
   * The clockwise rotation, in degrees, that the file's EXIF orientation asks for; -1 when the
   * file cannot be read.
   */
  public static int getRotationAngle(Context context, Uri uri) {
    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
      // A provider may give no stream; that counts as unreadable.
      if (in == null) {
        return -1;
      }
      switch (new ExifInterface(in).getAttributeInt(
          ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
        case ExifInterface.ORIENTATION_ROTATE_90:
          return 90;
        case ExifInterface.ORIENTATION_ROTATE_180:
          return 180;
        case ExifInterface.ORIENTATION_ROTATE_270:
          return 270;
        // Mirrored orientations, and files without the tag, count as 0.
        default:
          return 0;
      }
    } catch (IOException e) {
      return -1;
    }
  }

  private static boolean decode(Context context, Uri uri, BitmapFactory.Options options) {
    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
      BitmapFactory.decodeStream(in, null, options);
    } catch (IOException e) {
      return false;
    }
    // Bounds that are not positive mean the content is not a decodable image.
    return options.outWidth > 0 && options.outHeight > 0;
  }

  /** The largest power of two that keeps the image at least as large as the bound. */
  static int sampleSize(int width, int height, int maxWidth, int maxHeight) {
    int sampleSize = 1;
    // A sample of 4 would make 4000x3000 only 750 high against a bound of 1000, so it stays 2. An
    // image smaller than the bound keeps 1.
    while (width / (sampleSize * 2) >= maxWidth && height / (sampleSize * 2) >= maxHeight) {
      sampleSize *= 2;
    }
    return sampleSize;
  }

  /** The bitmap scaled down, keeping its aspect ratio, to fit in the bound; as it is if it fits. */
  static Bitmap scaleToFit(Bitmap bitmap, int maxWidth, int maxHeight) {
    // Example: 2000x1500 into 1000x1000 gives a scale of 0.5 and 1000x750.
    float scale = Math.min(
        (float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
    if (scale >= 1) {
      return bitmap;
    }
    return Bitmap.createScaledBitmap(bitmap,
        Math.max(1, Math.round(bitmap.getWidth() * scale)),
        Math.max(1, Math.round(bitmap.getHeight() * scale)),
        true);
  }
}
