/*
 * Lays out a fixed set of photo cells side by side across the full width, with a gap between them,
 * and feeds each cell one element of a bound row. createPhotoViews must run, either from the
 * numColumns attribute or from a caller, before measuring, layout or binding, since those methods
 * read photoViews. onMeasure derives the column widths and row height that onLayout then uses, so
 * layout relies on a prior measure pass. Whether the row is the last one changes its measured
 * height, which is why changing it requests a new layout.
 */
package com.facebook.moments.ui.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.facebook.R;
import com.facebook.moments.ui.listview.ISyncPhotoRowView;
import com.facebook.moments.ui.listview.SyncPhotoRow;
import com.facebook.widget.CustomViewGroup;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * A class represents thumbnails in a row, evenly spaced.
 */
public abstract class SyncBasePhotoRowView<T extends SyncBasePhotoView>
    extends CustomViewGroup implements ISyncPhotoRowView {
  protected ImmutableList<T> photoViews;

  protected boolean pendingMeasure = false;
  protected boolean pendingLayout = false;

  protected int photoSpacing;
  protected int columnWidth;
  /**
   * Width of the final cell, which absorbs the pixels lost to integer division of the other
   * columns.
   */
  protected int lastColumnWidth;
  /**
   * Computed exactly like columnWidth, so every cell except possibly the last is square.
   */
  protected int rowHeight;

  private boolean firstRow;
  private boolean lastRow;

  private Paint dividerPaint;
  private int dividerHeight;

  private SyncPhotoThumbnailActionListener actionListener;
  private SyncPhotoThumbnailActionListener lastItemActionListener;

  public SyncBasePhotoRowView(Context context) {
    super(context);
    initAttributes(context, null);
  }

  public SyncBasePhotoRowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttributes(context, attrs);
  }

  public SyncBasePhotoRowView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAttributes(context, attrs);
  }

  private void initAttributes(Context context, AttributeSet attrs) {
    // Default spacing comes from the overridable getPhotoSpacing and may be replaced below by the
    // gridSpacing attribute.
    photoSpacing = getPhotoSpacing();
    int cellCount = -1;
    dividerPaint = new Paint();
    dividerPaint.setColor(getResources().getColor(R.color.moments_transparent_black_15));
    dividerHeight = getResources().getDimensionPixelSize(R.dimen.scrapbook_divider_line_height);

    if (attrs == null) {
      setWillNotDraw(false);
    } else {
      TypedArray a = context.obtainStyledAttributes(
          attrs,
          R.styleable.SyncBasePhotoRowView,
          0, 0);

      try {
        photoSpacing = a.getDimensionPixelSize(R.styleable.SyncBasePhotoRowView_gridSpacing,
            photoSpacing);
        // -1 marks that no numColumns attribute was given, in which case no cells are created
        // here.
        cellCount = a.getInt(R.styleable.SyncBasePhotoRowView_numColumns, -1);
      } finally {
        a.recycle();
      }

      if (cellCount != -1) {
        createPhotoViews(cellCount);
      } else {
        setWillNotDraw(false);
      }
    }
  }

  protected int getPhotoSpacing() {
    return getResources().getDimensionPixelSize(R.dimen.sync_photo_row_spacing);
  }

  /**
   * Adds cellCount new children from createPhotoView and keeps them in order; the cell at position
   * i receives element i when a row is bound.
   */
  public final void createPhotoViews(int cellCount) {
    ImmutableList.Builder<T> builder = ImmutableList.builder();

    for (int i = 0; i < cellCount; ++i) {
      T photoView = createPhotoView();
      builder.add(photoView);
      addView(photoView);
    }

    photoViews = builder.build();
  }

  public void setActionListener(SyncPhotoThumbnailActionListener actionListener) {
    for (T photoView : photoViews) {
      photoView.setActionListener(actionListener);
    }
    // Stored so that useLastItemListener(false) can put it back on the last cell after a last-item
    // listener has replaced it there.
    this.actionListener = actionListener;
  }

  public void setLastItemActionListener(SyncPhotoThumbnailActionListener actionListener) {
    // With no cells there is nothing to attach to, so the listener is not recorded either.
    if (!photoViews.isEmpty()) {
      photoViews.get(photoViews.size() - 1).setActionListener(actionListener);
      lastItemActionListener = actionListener;
    }
  }

  /**
   * Switches the last cell between the stored last-item listener and the regular one; each branch
   * does nothing if its listener was never set.
   */
  public final void useLastItemListener(boolean useLastItemListener) {
    if (useLastItemListener) {
      if (lastItemActionListener != null) {
        setLastItemActionListener(lastItemActionListener);
      }
    } else {
      if (actionListener != null && !photoViews.isEmpty()) {
        photoViews.get(photoViews.size() - 1).setActionListener(actionListener);
      }
    }
  }

  protected abstract T createPhotoView();

  public void setSpacing(int spacing) {
    this.photoSpacing = spacing;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int parentWidth = MeasureSpec.getSize(widthMeasureSpec);

    int cellCount = photoViews.size();
    // The width left after the gaps is split evenly. Example: width 100, spacing 4 and 3 cells
    // leave 92, so columnWidth and rowHeight are 30 and the last column is 92 - 60 = 32.
    rowHeight = (parentWidth - photoSpacing * (cellCount - 1)) / (cellCount);
    columnWidth = (parentWidth - photoSpacing * (cellCount - 1)) / cellCount;
    lastColumnWidth = (parentWidth - photoSpacing * (cellCount - 1)) - columnWidth * (cellCount - 1);

    int widthMeasureModeSpec = MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY);
    int lastWidthMeasureModeSpec = MeasureSpec.makeMeasureSpec(lastColumnWidth, MeasureSpec.EXACTLY);
    int heightMeasureModeSpec = MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY);

    // Every cell but the last is measured at columnWidth, the last at lastColumnWidth, and all at
    // rowHeight.
    for (int i = 0; i < cellCount; i++) {
      T photoView = photoViews.get(i);
      photoView.measure(
          i < cellCount - 1 ? widthMeasureModeSpec : lastWidthMeasureModeSpec,
          heightMeasureModeSpec);
    }

    // Rows other than the last reserve one spacing of extra height below the cells, which forms
    // the gap between rows.
    int totalHeight = lastRow ? rowHeight : (rowHeight + photoSpacing);

    setMeasuredDimension(parentWidth, totalHeight);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int left = 0;
    int cellCount = photoViews.size();
    for (int i = 0; i < cellCount; i++) {
      T photoView = photoViews.get(i);
      // The last cell stretches to the view's right edge. In the example above the cells start at
      // 0, 34 and 68, and the last spans 68 to 100.
      photoView.layout(left, 0, i < cellCount - 1 ? left + columnWidth : getWidth(), rowHeight);
      left += columnWidth + photoSpacing;
    }
  }

  @Override
  public void bindRow(@Nullable SyncPhotoRow syncPhotoRow) {
    // A null row binds no elements.
    int elementNum = syncPhotoRow == null ? 0 : syncPhotoRow.getElements().size();

    for (int i = 0; i < photoViews.size(); ++i) {
      T photoView = photoViews.get(i);
      // Cells beyond the row's element count are bound with null.
      photoView.bindElement(i < elementNum ? syncPhotoRow.getElements().get(i) : null);
    }

    setFirstRow(syncPhotoRow != null ? syncPhotoRow.isFirst() : false);
    setLastRow(syncPhotoRow != null ? syncPhotoRow.isLast() : false);
  }

  private void setFirstRow(boolean firstRow) {
    if (this.firstRow != firstRow) {
      this.firstRow = firstRow;

      // Only a redraw is requested; firstRow does not feed into measurement here.
      invalidate();
    }
  }

  private void setLastRow(boolean lastRow) {
    if (this.lastRow != lastRow) {
      this.lastRow = lastRow;

      // lastRow changes the measured height, so a new layout pass is requested.
      requestLayout();
      invalidate();
    }
  }

  public ImmutableList<T> getBindedPhotoViews() {
    return photoViews;
  }
}
