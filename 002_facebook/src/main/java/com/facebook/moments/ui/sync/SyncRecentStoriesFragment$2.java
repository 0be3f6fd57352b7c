/*
 * One-shot layout listener that retries restoreListScroll with the saved target offset after the
 * next layout pass, then removes itself; restoreListScroll may register a fresh listener if the
 * placeholder still isn't laid out.
 */
package com.facebook.moments.ui.sync;

import android.view.ViewTreeObserver;

class SyncRecentStoriesFragment$2 implements ViewTreeObserver.OnGlobalLayoutListener {
    final SyncRecentStoriesFragment fragment;
    final int targetPosition;

    SyncRecentStoriesFragment$2(SyncRecentStoriesFragment fragment, int targetPosition) {
        this.fragment = fragment;
        this.targetPosition = targetPosition;
    }

    @Override
    public void onGlobalLayout() {
        this.fragment.restoreListScroll(this.targetPosition);
        this.fragment.listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
