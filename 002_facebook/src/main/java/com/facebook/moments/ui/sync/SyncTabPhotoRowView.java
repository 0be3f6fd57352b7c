/*
 * A photo row that fills its cells with plain thumbnail views and spaces them by a fixed dimension
 * resource.
 */
package com.facebook.moments.ui.sync;

import android.content.Context;

import com.facebook.R;
import com.facebook.moments.ui.base.SyncBasePhotoView;
import com.facebook.moments.ui.base.SyncMoreIndicatorPhotoRowView;
import com.facebook.moments.ui.base.SyncPhotoThumbnailView;

public class SyncTabPhotoRowView extends SyncMoreIndicatorPhotoRowView {
  @Override
  protected final SyncBasePhotoView createPhotoView() {
    // Each call builds a new SyncPhotoThumbnailView on this view's context.
    return createThumbnailView();
  }

  public SyncTabPhotoRowView(Context context) {
    super(context);
  }

  private SyncPhotoThumbnailView createThumbnailView() {
    return new SyncPhotoThumbnailView(getContext());
  }

  @Override
  protected int getPhotoSpacing() {
    // Read from resources on each call and rounded to whole pixels.
    return getResources().getDimensionPixelSize(R.dimen.sync_suggestion_photo_row_spacing);
  }
}
