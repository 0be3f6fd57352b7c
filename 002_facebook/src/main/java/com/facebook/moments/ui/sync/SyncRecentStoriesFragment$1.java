/*
 * One-shot layout listener that recomputes the fragment's footer height once the list has been
 * measured.
 */
package com.facebook.moments.ui.sync;

import android.view.ViewTreeObserver;

class SyncRecentStoriesFragment$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    final SyncRecentStoriesFragment fragment;

    SyncRecentStoriesFragment$1(SyncRecentStoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        this.fragment.updateFooterHeight();
        // Unregisters itself, so the footer is recomputed once per registration rather than on
        // every later layout pass.
        this.fragment.listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
