package com.facebook.springs;

import android.view.Choreographer;

/**
 * The frame callback a {@link SpringSystem} posts to the choreographer: each frame it runs calls
 * back into the system's doFrame.
 */
public class SpringSystemFrameCallbackWrapper implements Choreographer.FrameCallback {
  private SpringSystem springSystem;

  public static SpringSystemFrameCallbackWrapper getInstance() {
    // A new wrapper on each call, not a shared one.
    return new SpringSystemFrameCallbackWrapper();
  }

  public void setSpringSystem(SpringSystem springSystem) {
    this.springSystem = springSystem;
  }

  @Override
  public void doFrame(long frameTimeNanos) {
    // Frames that come before a system is set are ignored.
    if (springSystem != null) {
      springSystem.doFrame();
    }
  }
}
