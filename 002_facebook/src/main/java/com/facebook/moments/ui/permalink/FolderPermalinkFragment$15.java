/*
 * Callback for a Void future that starts the fragment's enter animation once the future settles.
 * Success and failure both call animateIn with the same chained callback, so a failed future still
 * lets the screen animate in, and the error itself is dropped.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.moments.ui.transition.ChainableTransitionCallback;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

class FolderPermalinkFragment$15 implements FutureCallback<Void> {
    final ChainableTransitionCallback callback;
    final FolderPermalinkFragment fragment;

    FolderPermalinkFragment$15(FolderPermalinkFragment folderPermalinkFragment, ChainableTransitionCallback chainableTransitionCallback) {
        this.fragment = folderPermalinkFragment;
        this.callback = chainableTransitionCallback;
    }

    @Override
    public void onSuccess(@Nullable Void result) {
        continueTransition();
    }

    private void continueTransition() {
        this.fragment.transitionAnimator.animateIn(this.callback);
    }

    @Override
    public void onFailure(Throwable th) {
        this.fragment.transitionAnimator.animateIn(this.callback);
    }
}
