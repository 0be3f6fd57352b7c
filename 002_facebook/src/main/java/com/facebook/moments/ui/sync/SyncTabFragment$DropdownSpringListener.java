/*
 * Drives the dropdown card animation of the sync tab from a spring. Each update feeds the spring's
 * value to the fragment, which animates the back card and moves the cards. When the spring settles
 * at 1, the step is finished: the card views are reset, the current suggestion is saved and
 * refreshed, notifications are reloaded, the synced photos are cleared and the stack mutation is
 * ended.
 */
package com.facebook.moments.ui.sync;

import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;

class SyncTabFragment$DropdownSpringListener extends SimpleSpringListener {
   final SyncTabFragment fragment;

   private SyncTabFragment$DropdownSpringListener(SyncTabFragment fragment) {
      this.fragment = fragment;
   }

   SyncTabFragment$DropdownSpringListener(SyncTabFragment fragment, byte ignored) {
      this(fragment);
   }

   @Override
   public void onSpringUpdate(Spring spring) {
      float progress = (float)spring.getCurrentValue();
      this.fragment.animateBackCard(progress);
      this.fragment.interpolateCardPosition(progress);
   }

   @Override
   public void onSpringAtRest(Spring spring) {
      // Only coming to rest at the end value 1 completes the dropdown; rest at any other value
      // leaves the stack as it is.
      if(spring.currentValueIsApproximately(1.0D)) {
         this.fragment.hideAnimateView();
         this.fragment.topStackContainer.resetCardViews();
         SyncXPlatSuggestionDisplayUnit suggestion = this.fragment.getCurrentUnit();
         this.fragment.saveSuggestionPhotos(suggestion);
         this.fragment.refreshIfSameUnit(suggestion);
         if(this.fragment.recentStoriesFragment != null) {
            this.fragment.recentStoriesFragment.loadNotifications();
         }

         // The photos chosen in the sync flow were saved above by saveSuggestionPhotos; they are
         // cleared once the cards are reset, so the next sync starts from none.
         if(!this.fragment.syncTabOnPhotosSyncedListener.getPhotos().isEmpty()) {
            this.fragment.syncTabOnPhotosSyncedListener.clear();
         }

         // Ending the stack mutation comes last, after the cards and the synced photos have been
         // reset.
         this.fragment.endStackMutation();
      }

   }
}
