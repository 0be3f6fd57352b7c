package com.facebook.moments.ui.transition;

/**
 * A screen that TransitionManager pushes and pops. Each method is told the tag of the other
 * screen and whether it is a push or a pop; it returns true when it animates, and then calls the
 * callback's onTransitionEnd when done.
 */
public interface TransitionableFragment {
  /** Whether the screen is being pushed (or covered by a push) or popped (or uncovered). */
  enum Type {
    /**
     * Both screens of a move get the same value: PUSH for the pushed and the covered screen, POP
     * for the popped and the uncovered one.
     */
    PUSH,
    POP,
  }

  /** This screen comes to the top. */
  boolean transitionIn(String otherTag, Type type, ChainableTransitionCallback callback);

  /** This screen leaves the top. */
  boolean transitionOut(String otherTag, Type type, ChainableTransitionCallback callback);
}
