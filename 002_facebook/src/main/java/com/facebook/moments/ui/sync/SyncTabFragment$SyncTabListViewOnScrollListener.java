/*
 * Keeps the card stack and sticky header in step with scrolling of the current tab's list, and
 * cancels the card NUX when the user starts dragging the list.
 */
package com.facebook.moments.ui.sync;

import android.widget.AbsListView;

import com.nineoldandroids.view.ViewHelper;

class SyncTabFragment$SyncTabListViewOnScrollListener implements AbsListView.OnScrollListener {
   final SyncTabFragment fragment;

   private SyncTabFragment$SyncTabListViewOnScrollListener(SyncTabFragment fragment) {
      this.fragment = fragment;
   }

   SyncTabFragment$SyncTabListViewOnScrollListener(SyncTabFragment fragment, byte ignored) {
      this(fragment);
   }

   @Override
   public void onScrollStateChanged(AbsListView view, int scrollState) {
      // State 1 is SCROLL_STATE_TOUCH_SCROLL; the NUX is cancelled only when the front card's
      // hideLoadingState call returns true.
      if(scrollState == 1 && this.fragment.topStackContainer.getFrontCard().hideLoadingState()) {
         this.fragment.topStackContainer.getFrontCard().dismissNux(true);
         this.fragment.afterNuxCallback.onNuxCancelled();
      }

   }

   @Override
   public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      if(this.fragment.isCurrentTabAtTop(view)) {
         ScrollableFragmentWithPlaceHolder recentTabFragment = this.fragment.getCurrentTabFragment();
         if(recentTabFragment.isAtTop()) {
            int currentScrollOffset = recentTabFragment.getScrollOffset();
            // Past the recent activities text height the header expands. The stack is moved by the
            // offset minus its measured height, so an offset of 300 and a height of 500 give a
            // translationY of -200, and both affordance buttons get the same offset.
            if(currentScrollOffset > this.fragment.recentActivitiesTextHeight) {
               this.fragment.stickyHeaderState = SyncTabFragment$StickyHeaderState.EXPANDED;
               ViewHelper.setTranslationY(this.fragment.topStackContainer, (float)(currentScrollOffset - this.fragment.topStackContainer.getMeasuredHeight()));
               this.fragment.affordanceButton.setTopOffset(currentScrollOffset);
               this.fragment.suggestionAffordanceButton.setTopOffset(currentScrollOffset);
               this.fragment.stickyOffset = currentScrollOffset;
               this.fragment.stickyHeaderView.showTopBar();
               this.fragment.titleBar.setBorderVisible(true);
            } else {
               this.fragment.collapseHeader();
            }
         } else {
            this.fragment.collapseHeader();
         }

         // Runs after either branch whenever the current tab is at the top.
         this.fragment.maybeCollapseHeader();
      }

   }
}
