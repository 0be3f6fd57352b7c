package com.facebook.moments.ui.sync;

/** The sync tab's pages, in the order the pager shows them. */
public enum SyncViewPagerTabs {
  /**
   * Ordinals follow the page order, so reordering these moves the pages.
   */
  TAB_RECENT_STORIES,
  TAB_ALL_PHOTOS,
  TAB_FOLDERS,
}
