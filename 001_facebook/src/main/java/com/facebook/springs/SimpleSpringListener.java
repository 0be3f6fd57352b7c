package com.facebook.springs;

/**
 * Told by a {@link Spring} when it starts moving, at each step, and when it comes to rest; each
 * hook does nothing unless overridden.
 */
public class SimpleSpringListener {
  /**
   * Called before the first onSpringUpdate of a move; onSpringAtRest follows its last.
   */
  public void onSpringActivate(Spring spring) {
  }

  public void onSpringUpdate(Spring spring) {
  }

  public void onSpringAtRest(Spring spring) {
  }
}
