/*
 * Animates a dragged card back to the stack. Activation opens a stack mutation, and each update
 * applies rotation and fade from the spring value and the swipe angle. When the spring rests at 1,
 * the card views are reset. Then either the swipe nux is shown and the card is dismissed to the
 * left, or, for an accepted swipe, the front card shows loading and the springs restart.
 */
package com.facebook.moments.ui.sync;

import com.facebook.moments.ui.nux.SyncNuxUtil;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;

class SyncTabFragment$CardDraggingGoingBackSpringListener extends SimpleSpringListener {
    final SyncTabFragment fragment;

    SyncTabFragment$CardDraggingGoingBackSpringListener(SyncTabFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the stack mutation that onSpringAtRest closes.
     */
    public void onSpringActivate(Spring spring) {
        this.fragment.beginStackMutation();
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        float value = (float) spring.getCurrentValue();
        this.fragment.applyRotationAndFade(value, this.fragment.swipeAngle);
    }

    @Override
    public void onSpringAtRest(Spring spring) {
        // A rest away from 1 skips this block, but endStackMutation below still runs.
        if (spring.currentValueIsApproximately(1.0d) && spring.isAtRest()) {
            this.fragment.topStackContainer.resetCardViews();
            if (this.fragment.isSwipeAboveThreshold()) {
                SyncNuxUtil.showSwipeNuxDialog(this.fragment.getContext(), this.fragment.prefs, this.fragment.stringChooser);
                // nuxShown records whether the swipe nux counts as seen after the dialog call, not
                // whether this call showed it.
                this.fragment.nuxShown = SyncNuxUtil.isSwipeNuxSeen(this.fragment.prefs);
                this.fragment.swipeDismissLeft();
            } else if (this.fragment.swipeAccepted) {
                this.fragment.topStackContainer.getFrontCard().showLoadingState();
                this.fragment.resetSpringsToStart();
            }
        }
        this.fragment.endStackMutation();
    }
}
