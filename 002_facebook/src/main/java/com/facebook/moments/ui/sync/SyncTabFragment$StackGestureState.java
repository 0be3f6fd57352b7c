/*
 * The phases of a touch gesture on the card stack, kept on the fragment.
 */
package com.facebook.moments.ui.sync;

enum SyncTabFragment$StackGestureState {
   IS_DECIDING_GESTURE,
   IS_DRAGGING_HORIZONTALLY_ON_CARD,
   IS_DRAGGING_HORIZONTALLY_ON_STACK_CONTAINER,
   IS_IDLE
}
