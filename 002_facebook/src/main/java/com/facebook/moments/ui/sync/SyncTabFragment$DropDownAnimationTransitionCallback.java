/*
 * Runs when the drop-down animation completes. It refreshes the front card's unit first, then
 * offers the messenger invite nux with the fragment's after-nux callback and its current photos.
 */
package com.facebook.moments.ui.sync;

import com.facebook.moments.ui.nux.SyncNuxUtil;
import com.facebook.moments.ui.transition.TransitionCallback;

class SyncTabFragment$DropDownAnimationTransitionCallback implements TransitionCallback {
    final SyncTabFragment fragment;

    SyncTabFragment$DropDownAnimationTransitionCallback(SyncTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTransitionComplete() {
        this.fragment.refreshFrontCardUnit();
        SyncNuxUtil.showMessengerInviteNuxIfNeeded(this.fragment.getContext(), this.fragment.prefs, this.fragment.afterNuxCallback, this.fragment.getCurrentPhotos());
    }
}
