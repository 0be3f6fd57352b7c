/*
 * Turns touches on the sync tab's card stack into actions and drag states kept on the fragment.
 * onDown starts each gesture as undecided and records which part of the stack was touched.
 * onSingleTapUp acts on that touch target, and onScroll decides from position and angle whether
 * the gesture is a card swipe, a stack container drag or neither. onFling keeps the horizontal
 * velocity only while a card is being dragged.
 */
package com.facebook.moments.ui.sync;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.moments.data.MomentsPrefKeys;
import com.facebook.moments.model.SyncXPlatModelFactories;
import com.facebook.moments.ui.nux.SyncNuxUtil;
import com.facebook.moments.ui.photopicker.SyncPhotoPickerFragment;
import com.facebook.moments.ui.suggestion.SuggestionUnitsFragment;
import com.google.common.collect.ImmutableList;

class SyncTabFragment$StackGestureListener extends GestureDetector.SimpleOnGestureListener {
   final SyncTabFragment fragment;

   private SyncTabFragment$StackGestureListener(SyncTabFragment fragment) {
      this.fragment = fragment;
   }

   SyncTabFragment$StackGestureListener(SyncTabFragment fragment, byte ignored) {
      this(fragment);
   }

   @Override
   public boolean onDown(MotionEvent e) {
      this.fragment.stackGestureState = SyncTabFragment$StackGestureState.IS_DECIDING_GESTURE;
      this.fragment.setTouchTarget(this.fragment.topStackContainer.getTouchTarget(e));
      return false;
   }

   @Override
   public boolean onSingleTapUp(MotionEvent ev) {
      boolean result = false;
      // With no recorded target the tap is not handled; a target not listed below also leaves the
      // result false.
      if(this.fragment.touchTarget != null) {
         switch(this.fragment.touchTarget) {
         case SEE_ALL: {
            // Passes the stack's screen position and width to the suggestion list, along with
            // display units built from the current card configs.
            this.fragment.topStackContainer.getFrontCard().dismissNux(true);
            int[] topCardLocationOnScreen = new int[2];
            this.fragment.topStackContainer.fillScreenLocation(topCardLocationOnScreen);
            SuggestionUnitsFragment.open(this.fragment.transitionManager, topCardLocationOnScreen, this.fragment.topStackContainer.getStackViewWidth(), SyncXPlatModelFactories.createDisplayUnits(this.fragment.cardConfigs), "SyncTabFragment");
            result = true;
            break;
         }
         case SHIMMER_MASK: {
            result = true;
            break;
         }
         case MESSENGER_NUX_SYNC_BUTTON: {
            // Accepting the messenger NUX marks it as seen in prefs before running the done
            // callback, while the not-now button below cancels without marking it seen.
            SyncNuxUtil.markNuxSeen(this.fragment.prefs, MomentsPrefKeys.MESSENGER_CARD_SYNC_NUX_SHOWN);
            this.fragment.topStackContainer.getFrontCard().dismissNux(false);
            this.fragment.afterNuxCallback.onNuxDone();
            result = true;
            break;
         }
         case MESSENGER_NUX_NOT_NOW_BUTTON: {
            this.fragment.topStackContainer.getFrontCard().dismissNux(true);
            this.fragment.afterNuxCallback.onNuxCancelled();
            result = true;
            break;
         }
         case MESSENGER_NUX_CARD: {
            result = true;
            break;
         }
         case SYNC_BUTTON: {
            this.fragment.hideOverlayMask();
            this.fragment.handleAudienceTap(this.fragment.suggestionUnit);
            result = true;
            break;
         }
         case NOT_NOW_BUTTON: {
            this.fragment.hideOverlayMask();
            this.fragment.startNotNowAnimation();
            result = true;
            break;
         }
         case CARD: {
            this.fragment.openPhotoPermalink();
            this.fragment.hideOverlayMask();
            result = true;
            break;
         }
         case LOADING_CARD: {
            result = true;
            break;
         }
         case EMPTY_CARD_CHOOSE_PHOTO: {
            SyncPhotoPickerFragment.showSyncPhotos(this.fragment.transitionManager, "SyncTabFragment", this.fragment.syncCreationFlowEventListener);
            result = true;
            break;
         }
         case EMPTY_CARD_SEE_ALL: {
            int[] topCardLocationOnScreen = new int[2];
            this.fragment.topStackContainer.fillScreenLocation(topCardLocationOnScreen);
            // Same as SEE_ALL, but with an empty list of units and no NUX dismissal.
            SuggestionUnitsFragment.open(this.fragment.transitionManager, topCardLocationOnScreen, this.fragment.topStackContainer.getStackViewWidth(), ImmutableList.of(), "SyncTabFragment");
            result = true;
            break;
         }
         case TAB_RECENT: {
            // Each tab button selects the pager page at the ordinal of the matching
            // SyncViewPagerTabs entry.
            this.fragment.pageIndicator.setCurrentItem(SyncViewPagerTabs.TAB_RECENT_STORIES.ordinal());
            result = true;
            break;
         }
         case TAB_ALL: {
            this.fragment.pageIndicator.setCurrentItem(SyncViewPagerTabs.TAB_ALL_PHOTOS.ordinal());
            result = true;
            break;
         }
         case TAB_FOLDERS: {
            this.fragment.pageIndicator.setCurrentItem(SyncViewPagerTabs.TAB_FOLDERS.ordinal());
            result = true;
            break;
         }
         // Taps on the stack container, like those on the shimmer mask, NUX card and loading card,
         // are consumed with no action.
         case STACK_CONTAINER:
            result = true;
         }
      }

      return result;
   }

   @Override
   public boolean onScroll(MotionEvent start, MotionEvent curr, float distanceX, float distanceY) {
      boolean result = true;
      // While the overlay mask shows, scrolls are consumed and the gesture state stays unchanged.
      if(!this.fragment.isOverlayMaskVisible()) {
         Rect cardSwipeRect = this.fragment.topStackContainer.getCardSwipeRect();
         Rect stackContainerRect = this.fragment.topStackContainer.getStackContainerRect();
         // Angle of this scroll step from horizontal, in degrees: dx 10 and dy 4 give about 21.8,
         // under 45, so the step counts as horizontal. dx 0 gives 90 degrees, and dx and dy both 0
         // give NaN, which fails the under-45 test.
         double angle_deg = Math.toDegrees(Math.atan(Math.abs(distanceY / distanceX)));
         // Once a card drag has started, every later scroll only updates its rotation, whatever
         // the angle or position.
         if(this.fragment.stackGestureState == SyncTabFragment$StackGestureState.IS_DRAGGING_HORIZONTALLY_ON_CARD) {
            this.fragment.updateSwipeRotation(start, curr);
         } else if(this.fragment.stackGestureState != SyncTabFragment$StackGestureState.IS_DRAGGING_HORIZONTALLY_ON_STACK_CONTAINER) {
            // Only an undecided gesture can start a drag. A mostly horizontal step whose current
            // raw screen point lies inside the card swipe rect starts a card drag; otherwise a
            // point inside the stack container rect starts a container drag. A null rect rules its
            // branch out.
            if(cardSwipeRect != null && cardSwipeRect.contains((int)curr.getRawX(), (int)curr.getRawY()) && this.fragment.stackGestureState == SyncTabFragment$StackGestureState.IS_DECIDING_GESTURE && angle_deg < 45.0D) {
               this.fragment.beginHorizontalDrag();
               this.fragment.updateSwipeRotation(start, curr);
            } else if(stackContainerRect != null && stackContainerRect.contains((int)curr.getRawX(), (int)curr.getRawY()) && this.fragment.stackGestureState == SyncTabFragment$StackGestureState.IS_DECIDING_GESTURE && angle_deg < 45.0D) {
               this.fragment.stackGestureState = SyncTabFragment$StackGestureState.IS_DRAGGING_HORIZONTALLY_ON_STACK_CONTAINER;
            } else {
               // Anything else, including a gesture that is already idle, drops the touch target,
               // goes idle and reports the scroll as not handled.
               this.fragment.clearTouchTarget();
               this.fragment.stackGestureState = SyncTabFragment$StackGestureState.IS_IDLE;
               result = false;
            }
         }
      }

      return result;
   }

   @Override
   public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      if(this.fragment.stackGestureState == SyncTabFragment$StackGestureState.IS_DRAGGING_HORIZONTALLY_ON_CARD) {
         // Only a card drag records the fling velocity; false is returned in every case.
         this.fragment.swipeVelocity = velocityX;
      }

      return false;
   }
}
