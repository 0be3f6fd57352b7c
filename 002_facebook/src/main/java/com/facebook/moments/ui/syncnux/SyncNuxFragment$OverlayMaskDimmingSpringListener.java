/*
 * Turns the dimming spring's value into the overlay mask's alpha, and runs the chained callback
 * only after the mask has fully faded out.
 */
package com.facebook.moments.ui.syncnux;

import com.facebook.springs.Spring;

class SyncNuxFragment$OverlayMaskDimmingSpringListener extends SimpleChainableSpringListener {
  final SyncNuxFragment fragment;

  SyncNuxFragment$OverlayMaskDimmingSpringListener(SyncNuxFragment syncNuxFragment) {
    fragment = syncNuxFragment;
  }

  @Override
  public void onSpringUpdate(Spring spring) {
    float value = (float) spring.getCurrentValue();
    fragment.setOverlayMaskAlpha(value);
  }

  @Override
  public void onSpringAtRest(Spring spring) {
    // The callback fires only at rest near 0, after a fade-out. Resting at 1 after showOverlayMask
    // fires nothing, even though a callback set earlier may still be attached.
    if (spring.currentValueIsApproximately(0) && spring.isAtRest() && callback != null) {
      callback.onChainTriggered();
    }
  }
}
