/*
 * Intercepts touches for the sync tab's frame layout. Every event goes through the fragment's
 * gesture detector first. On finger up or cancel, the touch target is cleared, any horizontal card
 * drag is ended and the gesture state returns to idle.
 */
package com.facebook.moments.ui.sync;

import android.view.MotionEvent;

class SyncTabFragment$4 implements SyncTabFrameLayout$TouchInterceptor {
    final SyncTabFragment fragment;

    SyncTabFragment$4(SyncTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean shouldIntercept(MotionEvent event) {
        boolean result = this.fragment.gestureDetector.onTouchEvent(event);
        // 1 and 3 are MotionEvent.ACTION_UP and ACTION_CANCEL; resetting here makes the next
        // gesture start from idle.
        if (event.getAction() == 1 || event.getAction() == 3) {
            this.fragment.clearTouchTarget();
            // Only a drag on a card is ended explicitly; a drag on the stack container simply goes
            // idle.
            if (this.fragment.stackGestureState == SyncTabFragment$StackGestureState.IS_DRAGGING_HORIZONTALLY_ON_CARD) {
                this.fragment.endStackDrag();
            }
            this.fragment.stackGestureState = SyncTabFragment$StackGestureState.IS_IDLE;
        }
        // Horizontal drags on the stack always consume the event
        if (this.fragment.stackGestureState == SyncTabFragment$StackGestureState.IS_DRAGGING_HORIZONTALLY_ON_CARD || this.fragment.stackGestureState == SyncTabFragment$StackGestureState.IS_DRAGGING_HORIZONTALLY_ON_STACK_CONTAINER) {
            return true;
        }
        // On up or cancel the state is already idle here, so the detector's answer is returned
        // even if a drag has just ended.
        return result;
    }
}
