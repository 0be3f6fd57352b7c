/*
 * Keeps item views whose keepAttached() returns true detached but alive instead of recycling them,
 * filed by item view type. Both removal paths (removeAndRecycleView and
 * detachAndScrapAttachedViews) send such views to saveView. A view cache extension on the
 * RecyclerView hands a saved view back when RecyclerView asks for the same position and type. The
 * saved map is shared by the layout manager and the extension, and onDetachedFromWindow finally
 * recycles and clears everything in it.
 */
package com.facebook.widget.recyclerview;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.widget.listview.ScrollingViewProxy$RecyclerListener;
import com.facebook.widget.recyclerview.keepattached.RecyclerViewKeepAttached;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout manager that supports keeping some views attached.
 *
 * HACK: This uses the view cache extension in RecyclerView in order to provide the keep attached
 * view logic.
 */
public class LayoutManagerWithKeepAttachedHack extends BetterLinearLayoutManager {

  final RecyclerView mRecyclerView;
  /**
   * Filled by saveView, drained one holder at a time by the cache extension, and emptied when the
   * RecyclerView leaves its window.
   */
  SparseArrayCompat<List<RecyclerView.ViewHolder>> mViewTypeToSavedViews =
      new SparseArrayCompat<List<RecyclerView.ViewHolder>>();
  private final ScrollingViewProxy$RecyclerListener mRecyclerListener;

  public LayoutManagerWithKeepAttachedHack(
      Context context,
      RecyclerView recyclerView,
      ScrollingViewProxy$RecyclerListener recyclerListener) {
    super(context);
    mRecyclerView = recyclerView;
    mRecyclerListener = recyclerListener;

    // Installed in the constructor, so saved views can be served from the first layout on.
    setViewCacheExtension();
  }

  /**
   * Remove and recycle the view at position index.
   */
  public void removeAndRecycleViewAt(int index, RecyclerView.Recycler recycler) {
    View view = getChildAt(index);
    removeAndRecycleView(view, recycler);
  }

  @Override
  public void removeAndRecycleView(View view, RecyclerView.Recycler recycler) {
    // Opted-in views are detached and remembered rather than handed to the recycler, so they keep
    // their state.
    if (shouldKeepAttached(view)) {
      saveView(view);
    } else {
      super.removeAndRecycleView(view, recycler);
    }
  }

  @Override
  public void detachAndScrapAttachedViews(RecyclerView.Recycler recycler) {
    int childCount = getChildCount();
    // Counting down keeps the lower indices valid while saveView detaches children. The kept views
    // are then gone before super scraps the rest.
    for (int i = childCount - 1; i >= 0; i--) {
      final View v = getChildAt(i);
      if (shouldKeepAttached(v)) {
        saveView(v);
      }
    }
    super.detachAndScrapAttachedViews(recycler);
  }

  @Override
  public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
    for (int i = 0; i < mViewTypeToSavedViews.size(); i++) {
      List<RecyclerView.ViewHolder> saved = mViewTypeToSavedViews.get(mViewTypeToSavedViews.keyAt(i));
      for (int j = 0; j < saved.size(); j++) {
        final View v = saved.get(j).itemView;
        // Calls the superclass directly, so the override does not save these views again.
        super.removeAndRecycleView(v, recycler);
      }
    }
    mViewTypeToSavedViews.clear();
    super.onDetachedFromWindow(view, recycler);
  }

  /**
   * Saves a view to be detached and (possibly) re attached later.
   */
  private void saveView(View view) {
    // The listener is notified as if the view had gone to the scrap heap.
    mRecyclerListener.onMovedToScrapHeap(view);
    final RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(view);
    detachView(view);

    final int viewType = holder.getItemViewType();
    List<RecyclerView.ViewHolder> saved = mViewTypeToSavedViews.get(viewType);
    // The first saved view of a type creates that type's list.
    if (saved == null) {
      saved = new ArrayList<RecyclerView.ViewHolder>();
      mViewTypeToSavedViews.put(viewType, saved);
    }

    saved.add(holder);
  }

  private boolean shouldKeepAttached(View v) {
    return v instanceof RecyclerViewKeepAttached && ((RecyclerViewKeepAttached) v).keepAttached();
  }

  private void setViewCacheExtension() {
    final RecyclerView.ViewCacheExtension viewCache = new RecyclerView.ViewCacheExtension() {
      @Override
      public View getViewForPositionAndType(RecyclerView.Recycler recycler, int position, int type) {
        final List<RecyclerView.ViewHolder> saved = mViewTypeToSavedViews.get(type);
        if (saved == null) {
          // Returning null makes RecyclerView fall back to its normal view sources.
          return null;
        }
        for (int i = saved.size() - 1; i >= 0; i--) {
          final RecyclerView.ViewHolder current = saved.get(i);
          // A holder is returned only for its exact position and is removed first, so it is handed
          // out once. For example, a request for position 7 and type 2 with no holder saved at 7
          // returns null.
          if (current.getPosition() == position) {
            saved.remove(i);
            return current.itemView;
          }
        }
        return null;
      }
    };
    mRecyclerView.setViewCacheExtension(viewCache);
  }
}
