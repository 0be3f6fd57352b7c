package com.facebook.ui.choreographer;

import android.view.Choreographer;

/**
 * Posts callbacks to be run at the start of the next display frame.
 */
public interface ChoreographerWrapper {
  /**
   * A posted callback runs once; it must be posted again for the next frame.
   */
  void postFrameCallback(Choreographer.FrameCallback callback);

  void removeFrameCallback(Choreographer.FrameCallback callback);
}
