/*
 * Decodes a drawable resource by handing it straight to the platform's BitmapFactory; the class
 * cannot be instantiated.
 */
package com.facebook.bitmaps;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes bitmaps for the app.
 */
public class FbBitmapFactory {
  private FbBitmapFactory() {}

  public static Bitmap decodeResource(Resources resources, int id) {
    return BitmapFactory.decodeResource(resources, id);
  }
}
