package com.facebook.widget.popover;

import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.nineoldandroids.view.ViewHelper;

/**
 * Follows the popover's spring: when it starts moving the fragment darkens the window behind, and
 * the view behind the popover shrinks as the popover comes in and grows back as it leaves.
 */
public class PopoverFragment$BackgroundSpringListener extends SimpleSpringListener {
  private final PopoverFragment fragment;

  public PopoverFragment$BackgroundSpringListener(PopoverFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSpringActivate(Spring spring) {
    fragment.onRevealAnimationStart();
  }

  @Override
  public void onSpringUpdate(Spring spring) {
    // The view behind may not be set yet, in which case nothing is scaled.
    if (fragment.mBackgroundView == null) {
      return;
    }
    // The spring's value is how far the popover is out of place, in popover heights.
    double away = Math.min(1.0, Math.abs(spring.getCurrentValue()));
    // The scale runs from BACKGROUND_ANIMATION_SCALE_MIN with the popover in place up to 1 at one
    // height away. The cap keeps overshoot from scaling past 1.
    float scale = (float) (PopoverFragment.BACKGROUND_ANIMATION_SCALE_MIN
        + (1.0 - PopoverFragment.BACKGROUND_ANIMATION_SCALE_MIN) * away);
    ViewHelper.setScaleX(fragment.mBackgroundView, scale);
    ViewHelper.setScaleY(fragment.mBackgroundView, scale);
  }
}
