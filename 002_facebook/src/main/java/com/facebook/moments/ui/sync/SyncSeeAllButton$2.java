/*
 * One-shot layout listener that records the separator's measured width. It stays registered
 * through zero-width passes, and setProgress ignores calls until both this width and the loading
 * text width are non-zero.
 */
package com.facebook.moments.ui.sync;

import android.view.ViewTreeObserver;

import com.facebook.moments.common.ViewUtils;

class SyncSeeAllButton$2 implements ViewTreeObserver.OnGlobalLayoutListener {
    final SyncSeeAllButton button;

    SyncSeeAllButton$2(SyncSeeAllButton syncSeeAllButton) {
        this.button = syncSeeAllButton;
    }

    @Override
    public void onGlobalLayout() {
        this.button.separatorWidth = this.button.separator.getWidth();
        if (this.button.separatorWidth != 0) {
            ViewUtils.removeOnGlobalLayoutListener(this.button.separator, this);
        }
    }
}
