/*
 * After a transition finishes, takes the current display unit from the fragment's synced-photos
 * listener and adds its suggestion photos to the fragment.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.moments.ui.transition.TransitionCallback;

class FolderPermalinkFragment$18 implements TransitionCallback {
    final FolderPermalinkFragment fragment;

    FolderPermalinkFragment$18(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    @Override
    public final void onTransitionComplete() {
        this.fragment.addSuggestionPhotos(this.fragment.syncTabOnPhotosSyncedListener.getDisplayUnit());
    }
}
