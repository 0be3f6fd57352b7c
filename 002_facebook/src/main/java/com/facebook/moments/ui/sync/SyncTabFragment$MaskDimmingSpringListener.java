/*
 * Dims the overlay mask by passing the spring's current value to the fragment as the overlay alpha
 * on each update; coming to rest needs no action, so the alpha of the last update stays.
 */
package com.facebook.moments.ui.sync;

import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;

class SyncTabFragment$MaskDimmingSpringListener extends SimpleSpringListener {
   final SyncTabFragment fragment;

   private SyncTabFragment$MaskDimmingSpringListener(SyncTabFragment fragment) {
      this.fragment = fragment;
   }

   SyncTabFragment$MaskDimmingSpringListener(SyncTabFragment fragment, byte ignored) {
      this(fragment);
   }

   @Override
   public void onSpringUpdate(Spring spring) {
      float progress = (float)spring.getCurrentValue();
      this.fragment.setOverlayAlpha(progress);
   }

   @Override
   public void onSpringAtRest(Spring spring) {
   }
}
