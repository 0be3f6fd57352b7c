/*
 * Extends the photo row so that the last row of a group can cover its final cell with a count of
 * the photos that do not fit. Binding decides whether the indicator shows, and measuring sizes it
 * to match the last cell. While it shows, the last cell uses the last-item listener instead of the
 * regular one.
 */
package com.facebook.moments.ui.base;

import android.content.Context;
import android.view.View;

import com.facebook.moments.ui.listview.SyncPhotoRow;

import javax.annotation.Nullable;

public abstract class SyncMoreIndicatorPhotoRowView<T extends SyncBasePhotoView>
    extends SyncBasePhotoRowView<T> {

  /**
   * Created lazily on first show and reused afterwards; from then on it is only hidden, never
   * removed.
   */
  private SyncMorePhotosIndicator moreIndicator;
  private int maxNumPhotos;

  public SyncMoreIndicatorPhotoRowView(Context context) {
    super(context);
  }

  public void setMaxNumPhotos(int maxNumPhotos) {
    this.maxNumPhotos = maxNumPhotos;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // A missing or GONE indicator needs no measuring.
    if (moreIndicator == null || moreIndicator.getVisibility() == View.GONE) {
      return;
    }

    // Sized exactly like the last cell, using the widths the parent's measure pass just computed.
    int lastWidthMeasuredModeSpec =
        MeasureSpec.makeMeasureSpec(lastColumnWidth, MeasureSpec.EXACTLY);
    int heightMeasuredModeSpec = MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY);
    moreIndicator.measure(lastWidthMeasuredModeSpec, heightMeasuredModeSpec);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (moreIndicator == null || moreIndicator.getVisibility() == View.GONE) {
      return;
    }

    int measuredHeight = moreIndicator.getMeasuredHeight();
    int measuredWidth = moreIndicator.getMeasuredWidth();

    int l = (getWidth() - lastColumnWidth / 2) - measuredWidth / 2;
    int t = (getWidth() - lastColumnWidth / 2) + measuredWidth / 2;
    int r = (getHeight() - lastColumnWidth / 2) - measuredHeight / 2;
    int b = (getHeight() - rowHeight / 2) + measuredHeight / 2;

    moreIndicator.layout(l, r, t, b);
  }

  /**
   * Creates and adds the indicator once; later calls find it already present.
   */
  private void ensureIndicator() {
    if (moreIndicator == null) {
      moreIndicator = new SyncMorePhotosIndicator(getContext());
      addView(moreIndicator);
    }
  }

  private void showMoreIndicator(int morePhotoCount) {
    ensureIndicator();
    moreIndicator.setVisibility(View.VISIBLE);
    moreIndicator.setMorePhotoCount(morePhotoCount);
    // Raised above the photo cells so it draws on top of the last one.
    moreIndicator.bringToFront();
    useLastItemListener(true);
  }

  private void hideMoreIndicator() {
    if (moreIndicator != null) {
      moreIndicator.setVisibility(View.GONE);
    }
    useLastItemListener(false);
  }

  @Override
  public final void bindRow(@Nullable SyncPhotoRow syncPhotoRow) {
    super.bindRow(syncPhotoRow);

    int photoGroupSize = 0;
    if (syncPhotoRow != null && syncPhotoRow.getPhotoGroup() != null) {
      photoGroupSize = syncPhotoRow.getPhotoGroup().getPhotos().size();
    }

    // Example: a group of 12 photos with maxNumPhotos 9 leaves 3 hidden, and the last row shows 4.
    int morePhotoCount = photoGroupSize - maxNumPhotos;
    if (syncPhotoRow != null && syncPhotoRow.isLast() && morePhotoCount > 0) {
      // the indicator covers the last visible photo, so it is counted as well
      morePhotoCount++;
      showMoreIndicator(morePhotoCount);
    } else {
      // Hiding also puts the regular listener back on the last cell.
      hideMoreIndicator();
    }
  }
}
