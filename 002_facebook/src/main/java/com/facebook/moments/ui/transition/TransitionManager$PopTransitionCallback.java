/*
 * Finishes a pop after its animations end. It removes popCount back-stack entries at once while
 * the activity is alive, runs the chained callbacks, and then resets the manager, so queued
 * transitions see the new top entry.
 */
package com.facebook.moments.ui.transition;

import com.facebook.common.executors.AndroidThreadUtil;

class TransitionManager$PopTransitionCallback extends ChainableTransitionCallback {
  final TransitionManager manager;

  private
  int popCount;

   TransitionManager$PopTransitionCallback(TransitionManager manager, AndroidThreadUtil threadUtil, int popCount) {
    super(threadUtil);
    this.manager = manager;
    this.popCount = popCount;
  }

  @Override
  public final void onTransitionEnd() {
    if (isCompleted()) {
      return;
    }
    markCompleted();
    if (manager.isActivityAlive()) {
      for (int i = 0; i < popCount; i++) {
        manager.fragmentManager.popBackStackImmediate();
      }
    }
    invokeChained();
    manager.resetState();
  }
}
