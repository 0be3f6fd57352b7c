/*
 * Transition callback that switches the fragment back to its static card stack once the transition
 * has completed.
 */
package com.facebook.moments.ui.sync;

import com.facebook.moments.ui.transition.TransitionCallback;

class SyncTabFragment$6 implements TransitionCallback {
    final SyncTabFragment fragment;

    SyncTabFragment$6(SyncTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTransitionComplete() {
        this.fragment.showStaticStack();
    }
}
