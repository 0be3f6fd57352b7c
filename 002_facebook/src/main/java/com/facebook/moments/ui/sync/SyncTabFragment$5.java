/*
 * When a transition completes, fits the overlay mask around the front card, makes it visible while
 * fully transparent, and schedules a mask spring reset one second later on the fragment's handler.
 */
package com.facebook.moments.ui.sync;

import android.graphics.Rect;

import com.facebook.moments.ui.transition.TransitionCallback;
import com.facebook.moments.ui.utils.ViewUtil;

class SyncTabFragment$5 implements TransitionCallback {
    final SyncTabFragment fragment;

    SyncTabFragment$5(SyncTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTransitionComplete() {
        Rect frontCardRect = ViewUtil.getScreenRect(this.fragment.topStackContainer.getFrontCard());
        // Screen coordinates are shifted up by the status bar height and then inset by the nux
        // margins. For example, a card top of 300 with a status bar of 24 and a top margin of 10
        // gives 286.
        this.fragment.mainTabOverlayMask.setOverlayBounds(frontCardRect.left + this.fragment.nuxOverlayCardHorizontalMargin, (frontCardRect.top - this.fragment.statusBarHeight) + this.fragment.nuxOverlayCardTopMargin, (frontCardRect.right - this.fragment.nuxOverlayCardHorizontalMargin), (frontCardRect.bottom - this.fragment.statusBarHeight) - this.fragment.nuxOverlayCardBottomMargin);
        // Alpha is set to zero before the view becomes visible (0 is View.VISIBLE), so the mask is
        // not drawn opaque at once.
        this.fragment.mainTabOverlayMask.setAlpha(0.0f);
        this.fragment.mainTabOverlayMask.setVisibility(0);
        this.fragment.handler.postDelayed(new SyncTabFragment$5$1(this), 1000L);
    }
}
