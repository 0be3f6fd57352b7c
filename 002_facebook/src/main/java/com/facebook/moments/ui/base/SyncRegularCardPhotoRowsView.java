/*
 * Gives SyncPhotoRowsView the row type for recent-activity cards; both constructors pass straight
 * through to it.
 */
package com.facebook.moments.ui.base;

import android.content.Context;
import android.util.AttributeSet;

/** The photo rows of a recent-activity card, made of {@link SyncRegularCardPhotoRowView}s. */
public class SyncRegularCardPhotoRowsView extends SyncPhotoRowsView<SyncRegularCardPhotoRowView> {
  public SyncRegularCardPhotoRowsView(Context context) {
    super(context);
  }

  public SyncRegularCardPhotoRowsView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected SyncRegularCardPhotoRowView createPhotoRowView() {
    // Each row is created fresh on this view's own context, so it uses the same theme and
    // resources.
    return new SyncRegularCardPhotoRowView(getContext());
  }
}
