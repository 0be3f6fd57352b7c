package com.facebook.bitmaps;

import android.graphics.BitmapFactory;

/** Reads facts about image files without decoding their pixels. */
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
    return new Dimension(Math.max(0, options.outWidth), Math.max(0, options.outHeight));
  }
}
