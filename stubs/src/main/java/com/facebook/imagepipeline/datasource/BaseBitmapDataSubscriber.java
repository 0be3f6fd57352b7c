package com.facebook.imagepipeline.datasource;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;

import javax.annotation.Nullable;

/**
 * Stands in for the maker's image pipeline library: a subscriber that is handed the bitmap of a
 * decoded image (null when the image is no bitmap). The bitmap is valid only during the call.
 */
public abstract class BaseBitmapDataSubscriber
    extends BaseDataSubscriber<CloseableReference<CloseableImage>> {

  @Override
  protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
    if (!dataSource.isFinished()) {
      return;
    }
    CloseableReference<CloseableImage> ref = dataSource.getResult();
    Bitmap bitmap = null;
    if (ref != null && ref.get() instanceof CloseableBitmap) {
      bitmap = ((CloseableBitmap) ref.get()).getUnderlyingBitmap();
    }
    try {
      onNewResultImpl(bitmap);
    } finally {
      if (ref != null) {
        ref.close();
      }
    }
  }

  protected abstract void onNewResultImpl(@Nullable Bitmap bitmap);
}
