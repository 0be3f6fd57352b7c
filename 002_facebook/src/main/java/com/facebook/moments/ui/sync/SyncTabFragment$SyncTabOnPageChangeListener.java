/*
 * Reacts to the pages of the sync view pager. Each selection rebuilds the stack cards and points
 * the affordance icon left on every tab except recent stories, and each scroll state change
 * reapplies the scroll offsets.
 */
package com.facebook.moments.ui.sync;

import android.support.v4.view.ViewPager;

import com.facebook.moments.ui.affordancepill.AffordancePillView$IconDirection;

class SyncTabFragment$SyncTabOnPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
   final SyncTabFragment fragment;

   private SyncTabFragment$SyncTabOnPageChangeListener(SyncTabFragment fragment) {
      this.fragment = fragment;
   }

   SyncTabFragment$SyncTabOnPageChangeListener(SyncTabFragment fragment, byte ignored) {
      this(fragment);
   }

   @Override
   public void onPageSelected(int index) {
      this.fragment.refreshStackCards();
      // Pages are compared by ordinal, so the pager's page order must match the order of
      // SyncViewPagerTabs.
      if(index != SyncViewPagerTabs.TAB_RECENT_STORIES.ordinal()) {
         this.fragment.affordanceButton.setIconDirection(AffordancePillView$IconDirection.LEFT);
      } else {
         this.fragment.affordanceButton.resetIconDirection();
      }

   }

   @Override
   public void onPageScrollStateChanged(int state) {
      this.fragment.applyScrollOffsets();
   }
}
