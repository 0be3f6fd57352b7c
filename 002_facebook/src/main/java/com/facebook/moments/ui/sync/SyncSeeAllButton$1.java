/*
 * One-shot layout listener that waits until loadingText has a width, then gives the separator a
 * right margin of that width so it sits just left of the loading text. The same width also sets
 * how far the spring slides the see-all text.
 */
package com.facebook.moments.ui.sync;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.facebook.moments.common.ViewUtils;

class SyncSeeAllButton$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    final SyncSeeAllButton button;

    SyncSeeAllButton$1(SyncSeeAllButton syncSeeAllButton) {
        this.button = syncSeeAllButton;
    }

    @Override
    public void onGlobalLayout() {
        this.button.loadingTextWidth = this.button.loadingText.getWidth();
        if (this.button.loadingTextWidth != 0) {
            ViewUtils.removeOnGlobalLayoutListener(this.button.loadingText, this);
            // Align separator to left side of the loadingText
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -1, 5);
            layoutParams.rightMargin = this.button.loadingTextWidth;
            this.button.separator.setLayoutParams(layoutParams);
        }
    }
}
