/*
 * Transition callback that schedules a data refresh once the fragment's transition completes, so
 * loading waits for the animation to end.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.moments.ui.transition.TransitionCallback;

class FolderPermalinkFragment$14 implements TransitionCallback {
    final FolderPermalinkFragment fragment;

    FolderPermalinkFragment$14(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    @Override
    public final void onTransitionComplete() {
        this.fragment.scheduleDataRefresh();
    }
}
