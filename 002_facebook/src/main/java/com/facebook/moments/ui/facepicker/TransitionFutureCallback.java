/*
 * Starts the fragment's animate-in once loadFuture settles, passing along the transition callback
 * that transitionIn received.
 */
package com.facebook.moments.ui.facepicker;

import com.facebook.moments.ui.transition.ChainableTransitionCallback;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

class TransitionFutureCallback implements FutureCallback<Void> {

  private final ChainableTransitionCallback callback;
  private final SyncFacePickerFragment fragment;

  TransitionFutureCallback(SyncFacePickerFragment fragment, ChainableTransitionCallback callback) {
    this.fragment = fragment;
    this.callback = callback;
  }

    @Override
    public void onSuccess(@Nullable Void v) {
      notifyTransitionCallback();
    }

    private void notifyTransitionCallback() {
        fragment.transitionAnimator.animateIn(callback);
    }

    @Override
    public void onFailure(Throwable t) {
        fragment.transitionAnimator.animateIn(callback);
    }
}
