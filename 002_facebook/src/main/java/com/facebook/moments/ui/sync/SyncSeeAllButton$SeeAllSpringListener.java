/*
 * Drives the see-all animation from the spring's value between 0 and 1. It moves seeAllText left
 * by up to separatorWidth + loadingTextWidth and fades the loading text and the separator in
 * together. With widths of 10 and 90, a value of 0.5 gives a right margin of 50 and an alpha of
 * 0.5.
 */
package com.facebook.moments.ui.sync;

import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringUtil;

class SyncSeeAllButton$SeeAllSpringListener extends SimpleSpringListener {
    final SyncSeeAllButton button;

    SyncSeeAllButton$SeeAllSpringListener(SyncSeeAllButton syncSeeAllButton) {
        this.button = syncSeeAllButton;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        float value = (float) spring.getCurrentValue();
        this.button.layoutParams.rightMargin = (int) SpringUtil.mapValueFromRangeToRange((double) value, 0.0d, 1.0d, 0.0d, (double) (this.button.separatorWidth + this.button.loadingTextWidth));
        this.button.seeAllText.setLayoutParams(this.button.layoutParams);
        this.button.loadingText.setAlpha(value);
        this.button.separator.setAlpha(value);
    }
}
