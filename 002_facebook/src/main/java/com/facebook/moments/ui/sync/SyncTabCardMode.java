/*
 * Button layouts for a sync card's bottom area, passed by SyncTabCardView.setMode to its bottom
 * view.
 */
package com.facebook.moments.ui.sync;

public enum SyncTabCardMode {
  TWO_BUTTON,
  TWO_BUTTON_TEXT,
  ONE_BUTTON,
}
