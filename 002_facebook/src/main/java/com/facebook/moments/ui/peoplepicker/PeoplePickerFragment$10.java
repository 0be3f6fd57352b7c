/*
 * Callback that transitionIn attaches to the fragment's readyFuture; once that future completes,
 * normally when updateUserList first shows a list, it starts the enter animation with the waiting
 * transition callback.
 */
package com.facebook.moments.ui.peoplepicker;

import com.facebook.moments.ui.transition.ChainableTransitionCallback;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

class PeoplePickerFragment$10 implements FutureCallback<Void> {
	final PeoplePickerFragment fragment;
	final ChainableTransitionCallback callback;

	PeoplePickerFragment$10(PeoplePickerFragment fragment, ChainableTransitionCallback callback) {
		this.fragment = fragment;
		this.callback = callback;
	}

	public void onSuccess(@Nullable Void v) {
		notifyCallback();
	}

	private void notifyCallback() {
		fragment.transitionAnimator.animateIn(callback);
	}

	/**
	 * A failed or cancelled readyFuture still starts the animation, so the chained transition is
	 * never left waiting.
	 */
	public void onFailure(Throwable error) {
		fragment.transitionAnimator.animateIn(callback);
	}
}
