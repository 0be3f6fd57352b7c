/*
 * Scroll listener that the fragment installs on its list. It forwards every event to an optional
 * wrapped listener and re-evaluates the affordance pill when scrolling stops. The fragment keeps
 * one instance and swaps the wrapped listener through setWrappedListener, so only the last
 * listener passed in receives events.
 */
package com.facebook.moments.ui.sync;

import android.widget.AbsListView;

/**
 * OnScrollListener that forwards to an internal listener and manages the visibility of the affordance pill.
 */
public class SyncRecentStoriesFragment$RecentStoriesOnScrollListener implements AbsListView.OnScrollListener {
    final SyncRecentStoriesFragment fragment;
    private int lastFirstVisibleItem;
    private AbsListView.OnScrollListener wrappedListener;

    protected SyncRecentStoriesFragment$RecentStoriesOnScrollListener(SyncRecentStoriesFragment fragment) {
        this.fragment = fragment;
    }

    public final void setWrappedListener(AbsListView.OnScrollListener listener) {
        this.wrappedListener = listener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The wrapped listener is optional; with none set, only the pill logic runs.
        if (this.wrappedListener != null) {
            this.wrappedListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (firstVisibleItem != this.lastFirstVisibleItem) {
            this.lastFirstVisibleItem = firstVisibleItem;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 0 is AbsListView.OnScrollListener.SCROLL_STATE_IDLE, so the pill is updated once per
        // stop against the final visible range, not on every scroll frame.
        if (scrollState == 0) {
            this.fragment.updatePill();
        }
        // The wrapped listener sees the state change after the pill has already been updated.
        if (this.wrappedListener != null) {
            this.wrappedListener.onScrollStateChanged(view, scrollState);
        }
    }
}
