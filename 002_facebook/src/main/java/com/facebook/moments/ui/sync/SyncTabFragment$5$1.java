/*
 * Delayed task that resets the fragment's mask spring; it is posted one second after a transition
 * completes.
 */
package com.facebook.moments.ui.sync;

class SyncTabFragment$5$1 implements Runnable {
    final SyncTabFragment$5 callback;

    SyncTabFragment$5$1(SyncTabFragment$5 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.fragment.resetMaskSpring();
    }
}
