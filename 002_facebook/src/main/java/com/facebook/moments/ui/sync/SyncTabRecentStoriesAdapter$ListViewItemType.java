/*
 * Row kinds in the recent-stories list; their ordinals serve as view-type ids.
 */
package com.facebook.moments.ui.sync;

public enum SyncTabRecentStoriesAdapter$ListViewItemType {
  PLACE_HOLDER_CARD,
  REGULAR_CARD,
  EMPTY_CARD,
  LOADING_CARD
}
