package com.facebook.moments.ui.listview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.widget.ListAdapter;

import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.StickyHeader;
import com.nineoldandroids.view.ViewHelper;

/**
 * This class draws a sticky header on a BetterListView, translated by a configurable offset.
 */
public class TranslatedStickyHeader extends StickyHeader {
    /**
     * Paint reused on every frame and reset before each use.
     */
    private final Paint paint = new Paint();
    private final BetterListView listView;

    private int scrollOffset;
    private StickyHeaderAdapter adapter;
    /**
     * -1 means no header view has been built yet, so the first draw never reuses a view.
     */
    private int headerViewType = -1;
    private View headerView;

    /**
     * The offset argument is ignored. The scroll offset starts at 0 until setScrollOffset is
     * called.
     */
    public TranslatedStickyHeader(BetterListView list, StickyHeaderAdapter headerAdapter, int offset) {
        super(list, headerAdapter);

        this.listView = list;
        this.adapter = headerAdapter;
        this.scrollOffset = 0;
    }

    /**
     * The header is drawn this many pixels lower, and it also shifts where the header and next
     * header are probed.
     */
    public final void setScrollOffset(int offset) {
        this.scrollOffset = offset;
    }

    protected void dispatchDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }

        ListAdapter listAdapter = this.listView.getAdapter();
        // The position is relative to the adapter, excluding list header views.
        int firstVisiblePosition = this.listView.getFirstVisiblePosition()
                - this.listView.getHeaderViewsCount();
        int headerPosition = findHeaderPositionAt(firstVisiblePosition, this.scrollOffset);
        // Nothing is drawn when the list has no children or the probe lands outside the adapter.
        if (headerPosition < 0 || headerPosition >= listAdapter.getCount()) {
            return;
        }

        // Look to see if we have a separate view type for the would-be header view. If we do,
        // then reset the sticky header so other views don't get reused accidentally.
        int currentViewType = adapter.getHeaderViewType(headerPosition);
        View recycleView = null;
        if (headerViewType == currentViewType) {
            recycleView = headerView;
        }  else {
            headerViewType = currentViewType;
        }

        // The view is reused only when the view type is unchanged. A null result skips drawing.
        headerView = adapter.getHeaderView(headerPosition, recycleView, listView);
        if (headerView == null) {
            return;
        }

        // Every return after this point must restore to count.
        int count = canvas.save();
        int listWidth = this.listView.getWidth() -
                this.listView.getPaddingLeft() -
                this.listView.getPaddingRight();
        int headerHeight = adapter.getHeaderHeight(headerPosition);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listWidth, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY);
        headerView.measure(widthSpec, heightSpec);
        // Laid out at the list padding, with right and bottom offset by the same padding so the
        // view keeps its measured size.
        headerView.layout(this.listView.getPaddingLeft(), this.listView.getPaddingTop(),
                this.listView.getPaddingLeft() + listWidth, this.listView.getPaddingTop() + headerHeight);

        if (this.listView.getChildCount() == 0) {
            canvas.restoreToCount(count);
            return;
        }
        // Find the next header position by testing for one at this position plus the
        // header height
        int nextHeaderTestPosition = headerHeight + this.scrollOffset;
        int nextHeaderPosition = findHeaderPositionAt(firstVisiblePosition, nextHeaderTestPosition);
        if (nextHeaderPosition == -1) {
            canvas.restoreToCount(count);
            return;
        }

        // Handle the start of the next header pushing the current one off the top of the screen
        int nextHeaderOffset = 0;
        float alpha = 1;
        if (nextHeaderPosition >= 0 && adapter.isNextHeader(nextHeaderPosition)) {
            View child = this.listView.getChildAt(nextHeaderPosition - firstVisiblePosition);
            if (child == null) {
                canvas.restoreToCount(count);
                return;
            }
            // Get the y position of the next header, and set the initial offset to be above the top
            // of the list
            int y = (int) ViewHelper.getY(child) - scrollOffset + 0;
            nextHeaderOffset = y - headerHeight;

            // Adjust the alpha of the current header as it begins to move off
            float ratio = (float) y / headerHeight;
            alpha = Math.round((ratio * ratio * 10.0f)) / 10.0f;
        }
        // Moves to the list's left padding and the offset, minus any push from the next header.
        canvas.translate(this.listView.getPaddingLeft(), nextHeaderOffset + scrollOffset);
        paint.reset();
        paint.setColor(adapter.getHeaderBackgroundColor(headerPosition));

        // Draw an opaque background in the area beneath the header
        paint.setStyle(Paint.Style.FILL);
        // An opaque backing, so list rows do not show through a fading header.
        canvas.drawRect(0, 0, this.listView.getWidth(), headerView.getHeight(), paint);

        // Draw the header on an alpha layer when it is fading or on older SDKs
        if (alpha != 1.0f || Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            RectF dstRect = new RectF();
            dstRect.set(0, 0, headerView.getWidth(), headerView.getHeight());
            // This layer is released by the restoreToCount below, together with the translate.
            canvas.saveLayerAlpha(dstRect, (int) (255 * alpha), Canvas.ALL_SAVE_FLAG);
        }
        headerView.draw(canvas);
        canvas.restoreToCount(count);
    }

    /**
     * Returns the position of the first visible child whose running bottom reaches the offset, or
     * -1.
     */
    private int findHeaderPositionAt(int firstPosition, int offset) {
        View firstChild = this.listView.getChildAt(0);
        if (firstChild == null) {
            return -1;
        }
        // The sum starts at the first child's y plus the top padding, then adds each child's
        // height. It approximates each child's bottom edge.
        int childBottomY = this.listView.getPaddingTop() + (int) ViewHelper.getY(firstChild);
        for (int i = 0, count = this.listView.getChildCount(); i < count; i++) {
            childBottomY += this.listView.getChildAt(i).getHeight();
            if (childBottomY >= offset) {
                return firstPosition + i;
            }
        }

        return -1;
    }
}
