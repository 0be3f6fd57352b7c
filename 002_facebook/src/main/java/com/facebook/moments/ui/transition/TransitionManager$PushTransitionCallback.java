/*
 * Ends a push after its animations finish. The fragment was already added, so it only runs the
 * chained callbacks and returns the manager to rest, where a queued transition can start.
 */
package com.facebook.moments.ui.transition;

import com.facebook.common.executors.AndroidThreadUtil;

class TransitionManager$PushTransitionCallback extends ChainableTransitionCallback {
  final TransitionManager manager;

   public TransitionManager$PushTransitionCallback(TransitionManager manager, AndroidThreadUtil threadUtil) {
    super(threadUtil);
    this.manager = manager;
  }

  @Override
  public final void onTransitionEnd() {
    if (isCompleted()) {
      return;
    }
    markCompleted();
    invokeChained();
    manager.resetState();
  }
}
