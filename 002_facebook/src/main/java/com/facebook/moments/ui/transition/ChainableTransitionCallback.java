package com.facebook.moments.ui.transition;

import com.facebook.common.executors.AndroidThreadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The end of one transition, handed to the screens that animate it: whoever finishes animating
 * calls onTransitionEnd, which runs once and then runs the callbacks chained to it, in the order
 * they were added. A chainable callback can itself be chained to another.
 */
public abstract class ChainableTransitionCallback implements TransitionCallback {
  /**
   * Kept only to check the thread in invokeChained.
   */
  private final AndroidThreadUtil threadUtil;
  private final List<TransitionCallback> chained = new ArrayList<TransitionCallback>();
  /**
   * Set by markCompleted and never cleared, so subclasses can make onTransitionEnd act once.
   */
  private boolean completed;

  protected ChainableTransitionCallback(AndroidThreadUtil threadUtil) {
    this.threadUtil = threadUtil;
  }

  /** Runs the callback after this transition ends. */
  public void addCallback(TransitionCallback callback) {
    chained.add(callback);
  }

  /** Ends the transition; only the first call has effect. */
  public abstract void onTransitionEnd();

  @Override
  public void onTransitionComplete() {
    onTransitionEnd();
  }

  protected final boolean isCompleted() {
    return completed;
  }

  protected final void markCompleted() {
    completed = true;
  }

  protected final void invokeChained() {
    threadUtil.assertOnUiThread();
    // Runs over a copy, so a callback added while this loops cannot break the loop; it is not run
    // this time.
    for (TransitionCallback callback : new ArrayList<TransitionCallback>(chained)) {
      callback.onTransitionComplete();
    }
  }
}
