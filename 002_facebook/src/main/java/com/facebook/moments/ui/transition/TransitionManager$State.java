package com.facebook.moments.ui.transition;

/** Whether a transition is running. */
enum TransitionManager$State {
  AT_REST,
  /**
   * While set, a new transition waits, is dropped or preempts, as its Mode says.
   */
  TRANSITIONING,
}
