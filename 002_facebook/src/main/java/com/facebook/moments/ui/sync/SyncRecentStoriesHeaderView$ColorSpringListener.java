/*
 * Applies the header's spring value to its appearance. On each update it blends the header
 * background from the lighter grey (value 0) toward white (value 1). It also sets the page
 * indicator bar's alpha to that same value. When the spring comes to rest near 1, the bottom bar
 * is shown and the top bar hidden. Any other resting value does the reverse.
 */
package com.facebook.moments.ui.sync;

import android.view.View;

import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;

class SyncRecentStoriesHeaderView$ColorSpringListener extends SimpleSpringListener {
    final SyncRecentStoriesHeaderView headerView;

    private SyncRecentStoriesHeaderView$ColorSpringListener(SyncRecentStoriesHeaderView headerView) {
        super();
        this.headerView = headerView;
    }

    SyncRecentStoriesHeaderView$ColorSpringListener(SyncRecentStoriesHeaderView headerView, byte unused) {
        this(headerView);
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        float value = (float) spring.getCurrentValue();
        this.headerView.backgroundDrawable.setColor(SyncRecentStoriesHeaderView.blendColors(this.headerView.lighterGreyColor, this.headerView.whiteColor, value));
        this.headerView.pageIndicator.setIndicatorBarAlpha(value);
    }

    @Override
    public void onSpringAtRest(Spring spring) {
        // Only a rest value near 1 counts as the bottom state; every other rest value, including
        // 0, restores the top bar.
        if (spring.currentValueIsApproximately(1.0)) {
            this.headerView.topBar.setVisibility(View.GONE);
            this.headerView.bottomBar.setVisibility(View.VISIBLE);
            return;
        }
        this.headerView.topBar.setVisibility(View.VISIBLE);
        this.headerView.bottomBar.setVisibility(View.GONE);
    }
}
