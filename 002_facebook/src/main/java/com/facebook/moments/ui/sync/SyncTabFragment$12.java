/*
 * Runs when the affordance pill view is sent to the back, and lifts the fragment's overlay views
 * back above it.
 */
package com.facebook.moments.ui.sync;

import com.facebook.moments.ui.affordancepill.SyncTabAffordancePillView$BringToBackCallback;

class SyncTabFragment$12 implements SyncTabAffordancePillView$BringToBackCallback {
    final SyncTabFragment fragment;

    SyncTabFragment$12(SyncTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBringToBack() {
        // Each bringToFront puts its view on top of its siblings, so the call order sets the
        // stacking: the overlay mask, called last, ends up topmost.
        this.fragment.affordanceButton.bringToFront();
        this.fragment.suggestionAffordanceButton.bringToFront();
        this.fragment.topStackContainer.bringToFront();
        this.fragment.animateView.bringToFront();
        this.fragment.mainTabOverlayMask.bringToFront();
    }
}
