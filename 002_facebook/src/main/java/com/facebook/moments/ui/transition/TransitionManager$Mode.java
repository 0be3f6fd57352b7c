package com.facebook.moments.ui.transition;

/** What a transition asked for while another runs does. */
public enum TransitionManager$Mode {
  /** Waits for the running one and then runs. */
  DELAYABLE,
  /** Is dropped. */
  IGNORABLE,
  /** Ends the running one at once and runs. */
  PREEMPTIVE,
}
