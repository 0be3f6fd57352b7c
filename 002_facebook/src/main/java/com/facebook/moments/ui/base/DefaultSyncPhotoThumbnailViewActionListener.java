/*
 * No-op implementation of the thumbnail listener. Each of the three callbacks ignores its
 * arguments, so a subclass only needs to override the click, long-click or selection-mark event it
 * cares about.
 */
package com.facebook.moments.ui.base;

import android.view.View;

import com.facebook.moments.ui.listview.SyncPhotoRowElement;

/**
 * Default empty implementation of {@link SyncPhotoThumbnailActionListener}
 */
public class DefaultSyncPhotoThumbnailViewActionListener
    implements SyncPhotoThumbnailActionListener {

  @Override
  public void onPhotoClick(SyncPhotoRowElement photoRowElement, View anchor) { }

  @Override
  public void onPhotoLongClick(SyncPhotoRowElement photoRowElement) { }

  @Override
  public void onSelectionMarkClick(SyncPhotoRowElement photoRowElement) { }
}
