package com.facebook.ui.animations;

import javax.annotation.Nullable;

/**
 * Animates a view's translation and resets its scale.
 */
public interface ViewAnimator {

  /** Told of the animator's progress. */
  interface Listener {
  }

  void setDuration(long duration);

  void setListener(@Nullable Listener listener);

  /**
   * Scale is only reset; only translation takes a target value.
   */
  void resetScaleX();

  void setTranslationX(float tx);

  void resetScaleY();

  void setTranslationY(float ty);

  void cancel();
}
