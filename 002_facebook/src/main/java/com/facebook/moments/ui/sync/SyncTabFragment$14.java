/*
 * Keeps the suggestion stack store's pending-update count in step with top stack transitions. Each
 * start adds one and each end removes one, so the count returns to its prior value only when both
 * fire.
 */
package com.facebook.moments.ui.sync;

class SyncTabFragment$14 implements SyncTopStackContainerView.OnTransitionFinishCallback {
    final SyncTabFragment fragment;

    SyncTabFragment$14(SyncTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTransitionEnd() {
        this.fragment.suggestionStackStore.decrementPendingUpdates();
    }

    @Override
    public final void onTransitionStart() {
        this.fragment.suggestionStackStore.incrementPendingUpdates();
    }
}
