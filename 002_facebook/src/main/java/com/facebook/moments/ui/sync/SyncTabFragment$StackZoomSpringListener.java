/*
 * Scales the stack cards with a zoom spring and, once it settles at 1, shows the animated card and
 * restores full size.
 */
package com.facebook.moments.ui.sync;

import com.facebook.moments.model.SyncModelUtils;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;

class SyncTabFragment$StackZoomSpringListener extends SimpleSpringListener {
   final SyncTabFragment fragment;

   private SyncTabFragment$StackZoomSpringListener(SyncTabFragment fragment) {
      this.fragment = fragment;
   }

   SyncTabFragment$StackZoomSpringListener(SyncTabFragment fragment, byte ignored) {
      this(fragment);
   }

   @Override
   public void onSpringUpdate(Spring spring) {
      // Shrinks the cards by about 5% as the spring moves toward 1.
      float scale = 1.0F - (float)spring.getCurrentValue() * 0.050000012F;
      // For example, a spring value of 0.5 gives a scale of 0.975, and a value of 1 gives 0.95.
      this.fragment.setCardScale(scale);
   }

   @Override
   public void onSpringAtRest(Spring spring) {
      if(spring.currentValueIsApproximately(1.0D)) {
         // The animated front card is hidden when no synced display unit is set, or when cards
         // exist and that unit has the same assets as the current suggestion unit.
         if(this.fragment.syncTabOnPhotosSyncedListener.getDisplayUnit() == null || !this.fragment.cardConfigs.isEmpty() && SyncModelUtils.hasSameAssets(this.fragment.syncTabOnPhotosSyncedListener.getDisplayUnit(), this.fragment.suggestionUnit)) {
            this.fragment.hideAnimatedFrontCard();
         }

         this.fragment.showAnimateCard();
         this.fragment.setCardScale(1.0F);
      }

   }
}
