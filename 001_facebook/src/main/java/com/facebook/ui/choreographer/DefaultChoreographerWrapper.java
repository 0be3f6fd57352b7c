/*
 * Forwards frame callbacks to Choreographer.getInstance(), which is looked up again on each call
 * and belongs to the calling thread, so a callback must be removed from the same thread it was
 * posted on to reach the same queue.
 */
package com.facebook.ui.choreographer;

import android.view.Choreographer;

import com.facebook.inject.InjectorLike;

/**
 * {@link ChoreographerWrapper} over the {@link Choreographer} of the calling (UI) thread.
 */
public class DefaultChoreographerWrapper implements ChoreographerWrapper {

  /**
   * Each call makes a new wrapper; it holds no state, so any two instances behave alike.
   */
  public static DefaultChoreographerWrapper getInstance(InjectorLike injector) {
    return new DefaultChoreographerWrapper();
  }

  @Override
  public void postFrameCallback(Choreographer.FrameCallback callback) {
    Choreographer.getInstance().postFrameCallback(callback);
  }

  @Override
  public void removeFrameCallback(Choreographer.FrameCallback callback) {
    Choreographer.getInstance().removeFrameCallback(callback);
  }
}
