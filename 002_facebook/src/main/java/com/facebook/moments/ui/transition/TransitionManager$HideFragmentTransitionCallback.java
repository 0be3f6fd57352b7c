/*
 * Hides the covered screen once per push. The first onTransitionEnd marks the callback complete,
 * hides the fragment through the manager's FragmentManager if the activity is alive and the
 * fragment still added, and then runs the chained callbacks. Later calls return at once.
 */
package com.facebook.moments.ui.transition;

import android.support.v4.app.Fragment;

import com.facebook.common.executors.AndroidThreadUtil;

/** Hides the covered screen once a push has finished animating over it. */
class TransitionManager$HideFragmentTransitionCallback extends ChainableTransitionCallback {
  private final TransitionManager manager;
  private final Fragment fragment;

  TransitionManager$HideFragmentTransitionCallback(
      TransitionManager manager, AndroidThreadUtil threadUtil, Fragment fragment) {
    super(threadUtil);
    this.manager = manager;
    this.fragment = fragment;
  }

  @Override
  public final void onTransitionEnd() {
    if (isCompleted()) {
      return;
    }
    markCompleted();
    // commitAllowingStateLoss lets the hide go through even after the activity's state has been
    // saved.
    if (manager.isActivityAlive() && fragment.isAdded()) {
      manager.fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }
    invokeChained();
  }
}
