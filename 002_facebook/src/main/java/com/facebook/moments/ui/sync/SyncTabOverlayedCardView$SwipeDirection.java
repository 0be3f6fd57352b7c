package com.facebook.moments.ui.sync;

/** Which way a card is being swiped: left is "not now", right is sync. */
public enum SyncTabOverlayedCardView$SwipeDirection {
  LEFT,
  RIGHT,
}
