/*
 * Runs when a transition completes: it animates the member container into view, then updates the
 * title and then the affordance pill, in that order.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.moments.ui.transition.TransitionCallback;

class FolderPermalinkFragment$16 implements TransitionCallback {
    final FolderPermalinkFragment fragment;

    FolderPermalinkFragment$16(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    @Override
    public final void onTransitionComplete() {
        this.fragment.animateMemberContainer(true);
        this.fragment.updateTitle();
        this.fragment.updateAffordancePill();
    }
}
