/*
 * Specialises the shared photo-rows view so that each row it creates is a SyncTabPhotoRowView.
 */
package com.facebook.moments.ui.sync;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.moments.ui.base.SyncPhotoRowsView;

/** The photo rows of a suggestion card, made of {@link SyncTabPhotoRowView}s. */
public class SyncTabPhotoRowsView extends SyncPhotoRowsView<SyncTabPhotoRowView> {
  public SyncTabPhotoRowsView(Context context) {
    super(context);
  }

  public SyncTabPhotoRowsView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Supplies rows of the type the generic base class is parameterised with, each built on this
   * view's context.
   */
  @Override
  protected SyncTabPhotoRowView createPhotoRowView() {
    return new SyncTabPhotoRowView(getContext());
  }
}
