package com.facebook.moments.ui.sync;

/** How many rows of photos a card shows. */
public enum SyncTabCardView$Type {
  /**
   * The only type, so every card with a type shows two rows of photos.
   */
  CARD_TYPE_TWO_ROWS,
}
