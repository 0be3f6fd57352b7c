package com.facebook.ui.animations;

import javax.annotation.Nullable;

/** Animates a view's translation, and resets its scale. */
public interface ViewAnimator {
  void setDuration(long duration);

  void setListener(@Nullable Listener listener);

  void resetScaleX();

  void resetScaleY();

  void setTranslationX(float translationX);

  void setTranslationY(float translationY);

  void cancel();

  /** Listens to an animator's animations. */
  interface Listener {
  }
}
