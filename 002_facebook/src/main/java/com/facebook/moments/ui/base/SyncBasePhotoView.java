/*
 * Base for a single photo cell, a Drawee view that row views drive through two hooks. bindElement
 * receives the cell's element, or null when the row has fewer elements than cells.
 * setActionListener sets where its clicks go, or clears that with null.
 */
package com.facebook.moments.ui.base;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;
import com.facebook.moments.ui.listview.SyncPhotoRowElement;

import javax.annotation.Nullable;

public abstract class SyncBasePhotoView extends DraweeView<GenericDraweeHierarchy> {
  public SyncBasePhotoView(Context context) {
    super(context);
  }

  public SyncBasePhotoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SyncBasePhotoView(Context context, AttributeSet attrs, int styleRes) {
    super(context, attrs, styleRes);
  }

  public abstract void setActionListener(@Nullable SyncPhotoThumbnailActionListener listener);
  public abstract void bindElement(@Nullable SyncPhotoRowElement photoRowElement);
}
