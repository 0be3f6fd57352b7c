/*
 * Animates a single view through nineoldandroids. Translations go through a ViewPropertyAnimator,
 * while scale resets are written straight to the view with ViewHelper. The view is held weakly,
 * and the reset methods do nothing once it has been collected. updatePending turns true when a
 * translation is requested and false when the animator reports end or cancel.
 */
package com.facebook.ui.animations;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.lang.ref.WeakReference;

import javax.annotation.Nullable;

/**
 * {@link ViewAnimator} implementation based on nineoldandroids.
 */
public class ViewHelperViewAnimator implements ViewAnimator {
  private final WeakReference<View> viewRef;
  private final ViewPropertyAnimator propertyAnimator;
  /**
   * One shared listener whose only effect is to clear updatePending when an animation ends or is
   * cancelled.
   */
  private final Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
    @Override
    public void onAnimationCancel(Animator animator) {
      updatePending = false;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
      updatePending = false;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
  };

  /**
   * Package-private flag that stays true from a translation request until the next end or cancel.
   */
  boolean updatePending = false;

  @Nullable
  WeakReference<Listener> listener;

  int frameCount = 0;

  public ViewHelperViewAnimator(View view) {
    viewRef = new WeakReference<View>(view);
    propertyAnimator = ViewPropertyAnimator.animate(view);
    propertyAnimator.setListener(animatorListener);
  }

  @Override
  public final void setDuration(long duration) {
    propertyAnimator.setDuration(duration);
  }

  @Override
  public final void setListener(@Nullable Listener listenerIn) {
    if (listenerIn == null) {
      this.listener = null;
    } else {
      // Held weakly, so the caller must keep its own reference for the listener to stay reachable.
      this.listener = new WeakReference<Listener>(listenerIn);
    }
  }

  @Override
  public final void resetScaleX() {
    View view = viewRef.get();
    if (view != null) {
      // Sets the scale immediately rather than animating it, back to 1.0, meaning unscaled.
      ViewHelper.setScaleX(view, 1.0f);
    }
  }

  @Override
  public final void setTranslationX(float tx) {
    attachListener();
    propertyAnimator.translationX(tx);
  }

  @Override
  public final void resetScaleY() {
    View view = viewRef.get();
    if (view != null) {
      ViewHelper.setScaleY(view, 1.0f);
    }
  }

  @Override
  public final void setTranslationY(float ty) {
    attachListener();
    propertyAnimator.translationY(ty);
  }

  @Override
  public final void cancel() {
    propertyAnimator.cancel();
  }

  private void attachListener() {
    updatePending = true;
    // Reinstalls this listener on every translation, so the end or cancel of that translation
    // clears the flag.
    propertyAnimator.setListener(animatorListener);
  }
}
