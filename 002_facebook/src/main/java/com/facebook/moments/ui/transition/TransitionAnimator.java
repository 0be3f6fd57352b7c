package com.facebook.moments.ui.transition;

import android.os.Bundle;
import android.view.View;

import com.facebook.inject.InjectorLike;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.facebook.springs.SpringUtil;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Moves one screen's container in from the right and back out with a spring (progress 1 is in
 * place, 0 is off screen to the right), or fades it, and ends the transition callback it was given
 * once the spring comes to rest. One per screen.
 */
public class TransitionAnimator {
  private static final String PROGRESS_KEY = "transition_animator_progress";
  /**
   * Both springs share this tension of 60 and friction of 10.
   */
  private static final SpringConfig SPRING_CONFIG =
      SpringConfig.fromOrigamiTensionAndFriction(60.0, 10.0);

  private final Spring progressSpring;
  private final Spring alphaSpring;
  @Nullable private View container;
  @Nullable private ChainableTransitionCallback progressCallback;
  @Nullable private ChainableTransitionCallback alphaCallback;

  @Inject
  public TransitionAnimator(SpringSystem springSystem) {
    // Starts at 1.0, in place and opaque, so a screen shown with no transition needs no call.
    // Clamping stops the value at its end instead of swinging past it.
    progressSpring = springSystem.createSpring()
        .setSpringConfig(SPRING_CONFIG)
        .setOvershootClampingEnabled(true)
        .setCurrentValue(1.0);
    progressSpring.addListener(new SimpleSpringListener() {
      @Override
      public void onSpringUpdate(Spring spring) {
        applyProgress();
      }

      @Override
      public void onSpringAtRest(Spring spring) {
        // Clears the field before calling, so a callback that starts a new animation on this
        // spring can set its own callback without it being cleared afterwards.
        ChainableTransitionCallback callback = progressCallback;
        progressCallback = null;
        if (callback != null) {
          callback.onTransitionEnd();
        }
      }
    });
    alphaSpring = springSystem.createSpring()
        .setSpringConfig(SPRING_CONFIG)
        .setOvershootClampingEnabled(true)
        .setCurrentValue(1.0);
    alphaSpring.addListener(new SimpleSpringListener() {
      @Override
      public void onSpringUpdate(Spring spring) {
        applyAlpha();
      }

      @Override
      public void onSpringAtRest(Spring spring) {
        ChainableTransitionCallback callback = alphaCallback;
        alphaCallback = null;
        if (callback != null) {
          callback.onTransitionEnd();
        }
      }
    });
  }

  public static TransitionAnimator getInstance(InjectorLike injector) {
    return new TransitionAnimator(SpringSystem.getInstance(injector));
  }

  /** The view that moves. */
  public void setContainer(View container) {
    this.container = container;
    // Shows the springs' current values at once, so a container set after setProgress or setAlpha
    // already reflects them.
    applyProgress();
    applyAlpha();
  }

  /** Puts the container at the given progress at once. */
  public void setProgress(double progress) {
    progressSpring.setCurrentValue(progress);
  }

  /** Gives the container the given opacity at once. */
  public void setAlpha(double alpha) {
    alphaSpring.setCurrentValue(alpha);
  }

  /** Puts the container off screen, where it waits for animateIn. */
  public void prepareTransition() {
    setProgress(0.0);
  }

  /** Moves the container into place. */
  public void animateIn(ChainableTransitionCallback callback) {
    animate(progressSpring, 1.0, callback, true);
  }

  /** Moves the container off screen. */
  public void animateOut(ChainableTransitionCallback callback) {
    animate(progressSpring, 0.0, callback, true);
  }

  /** Makes the container opaque. */
  public void fadeIn(ChainableTransitionCallback callback) {
    animate(alphaSpring, 1.0, callback, false);
  }

  /** Makes the container transparent. */
  public void fadeOut(ChainableTransitionCallback callback) {
    animate(alphaSpring, 0.0, callback, false);
  }

  public void saveState(Bundle outState) {
    // Saves the end value rather than the current one, so a screen saved mid-animation comes back
    // where it was going.
    outState.putDouble(PROGRESS_KEY, progressSpring.getEndValue());
  }

  public void restoreState(@Nullable Bundle savedState) {
    // With no saved value, the spring keeps whatever value it already has.
    if (savedState != null && savedState.containsKey(PROGRESS_KEY)) {
      setProgress(savedState.getDouble(PROGRESS_KEY));
    }
  }

  private void animate(
      Spring spring, double endValue, ChainableTransitionCallback callback, boolean progress) {
    // Already resting at the target, so the callback is ended here at once rather than waiting for
    // the spring.
    if (spring.isAtRest() && spring.currentValueIsApproximately(endValue)) {
      // Removes the small gap that currentValueIsApproximately allows.
      spring.setCurrentValue(endValue);
      callback.onTransitionEnd();
      return;
    }
    // Replaces any callback still waiting on this spring; this animator does not end the one
    // replaced.
    if (progress) {
      progressCallback = callback;
    } else {
      alphaCallback = callback;
    }
    spring.setEndValue(endValue);
  }

  private void applyProgress() {
    if (container != null) {
      // Before layout the width is 0, so the display width is used as the off screen distance.
      float width = container.getWidth() > 0
          ? container.getWidth()
          : container.getResources().getDisplayMetrics().widthPixels;
      // Progress 1 gives translation 0 and progress 0 gives the full width. For example, width
      // 1080 at progress 0.25 gives 810.
      container.setTranslationX((float) SpringUtil.mapValueFromRangeToRange(
          progressSpring.getCurrentValue(), 0.0, 1.0, width, 0.0));
    }
  }

  private void applyAlpha() {
    if (container != null) {
      container.setAlpha((float) alphaSpring.getCurrentValue());
    }
  }
}
