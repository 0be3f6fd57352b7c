package com.facebook.imagepipeline.decoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stands in for the maker's image pipeline library: decodes an encoded image (any format
 * BitmapFactory reads) into a still bitmap.
 */
public class ImageDecoder {
  public CloseableImage decodeImage(InputStream encoded) throws IOException {
    Bitmap bitmap = BitmapFactory.decodeStream(encoded);
    if (bitmap == null) {
      throw new IOException("Not an image");
    }
    return new CloseableStaticBitmap(bitmap);
  }
}
