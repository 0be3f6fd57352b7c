package com.facebook.moments.ui.transition;

/** Told once a transition between two screens has finished. */
public interface TransitionCallback {
  /**
   * invokeChained calls this on each chained callback, in the order they were added.
   */
  void onTransitionComplete();
}
