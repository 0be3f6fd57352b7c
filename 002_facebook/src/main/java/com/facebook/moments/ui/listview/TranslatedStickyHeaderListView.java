package com.facebook.moments.ui.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.StickyHeader;

import javax.annotation.Nullable;

/**
 * A more customized BetterListView supporting a sticky header view that can be translated
 * by an offset.
 */
public class TranslatedStickyHeaderListView extends BetterListView {
    private TranslatedStickyHeader stickyHeader;

    //*************************************************************************
    //**************************** CONSTRUCTORS *******************************
    //*************************************************************************
    public TranslatedStickyHeaderListView(Context context) {
        super(context);
    }

    public TranslatedStickyHeaderListView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public TranslatedStickyHeaderListView(Context context, AttributeSet attr, int flag) {
        super(context, attr, flag);
    }

    /**
     * Enables or disables the sticky header.
     */
    public void setStickyHeaderEnabled(boolean enabled) {
        applyStickyHeaderEnabled(enabled);
    }

    //*************************************************************************
    //******************************* Utils ***********************************
    @Override
    @Nullable
    public TranslatedStickyHeader getStickyHeader() {
        // Null while the sticky header is disabled.
        return stickyHeader;
    }

    //*************************************************************************
    //************************** Android Stuff ********************************
    //*************************************************************************
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The header is drawn after the children so it appears above them.
        super.dispatchDraw(canvas);
        if (stickyHeader != null) {
            stickyHeader.dispatchDraw(canvas);
        }
    }

    @Override
    public void setAdapter(@Nullable ListAdapter adapter) {
        // Keeps the header's adapter in step. The cast throws if a non-null adapter does not
        // implement StickyHeaderAdapter.
        if (stickyHeader != null) {
            stickyHeader.setStickyHeaderAdapter((StickyHeader.StickyHeaderAdapter) adapter);
        }
        super.setAdapter(adapter);
    }

    //*************************************************************************
    //**************************** Sticky Header ******************************
    //*************************************************************************
    /**
     * Get the adapter attached to the list view as a StickyHeaderAdapter. Can return null if no
     * adapter is set. Also throws an exception if the attached adapter does not implement the
     * StickyHeaderAdapter interface.
     *
     * @return StickyHeaderAdapter attached to the list view, or null
     */
    private StickyHeader.StickyHeaderAdapter getStickyHeaderAdapter() {
        StickyHeader.StickyHeaderAdapter result = null;
        ListAdapter adapter = super.getAdapter();
        if (adapter != null) {
            // Handle if  we are using a HeaderViewListAdapter
            if (adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) adapter;
                adapter = headerAdapter.getWrappedAdapter();
            }

            // Now check to see if we have a sticky adapter
            if (!(adapter instanceof StickyHeader.StickyHeaderAdapter)) {
                throw new RuntimeException(adapter.getClass().getName() +
                        " must implement StickyHeaderAdapter");
            }
            result = (StickyHeader.StickyHeaderAdapter) adapter;
        }
        return result;
    }

    private void applyStickyHeaderEnabled(boolean enabled) {
        // Enabling takes the current adapter, so enabling before setAdapter gives a header with a
        // null adapter that draws nothing. Repeated calls with the same value do nothing.
        if (enabled && stickyHeader == null) {
            // Create a sticky header for this list
            stickyHeader = new TranslatedStickyHeader(
                    this,
                    getStickyHeaderAdapter(),
                    0);
            invalidate();
        } else if (!enabled && stickyHeader != null) {
            // Remove the existing sticky header
            stickyHeader = null;
            invalidate();
        }
    }
}
