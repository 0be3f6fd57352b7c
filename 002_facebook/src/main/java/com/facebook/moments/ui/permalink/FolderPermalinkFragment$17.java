/*
 * Transition callback that restores the fragment's suggestion card once the transition has
 * finished, and does nothing else.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.moments.ui.transition.TransitionCallback;

class FolderPermalinkFragment$17 implements TransitionCallback {
    final FolderPermalinkFragment fragment;

    FolderPermalinkFragment$17(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    @Override
    public final void onTransitionComplete() {
        this.fragment.restoreSuggestionCard();
    }
}
