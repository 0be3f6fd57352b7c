/*
 * Transition callback that resets the top stack container's card views only after the transition
 * has completed, not while it is still running.
 */
package com.facebook.moments.ui.sync;

import com.facebook.moments.ui.transition.TransitionCallback;

class SyncTabFragment$7 implements TransitionCallback {
    final SyncTabFragment fragment;

    SyncTabFragment$7(SyncTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTransitionComplete() {
        this.fragment.topStackContainer.resetCardViews();
    }
}
