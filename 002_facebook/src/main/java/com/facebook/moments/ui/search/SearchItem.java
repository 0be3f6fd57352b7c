package com.facebook.moments.ui.search;

/**
 * Implemented by every item of the search list.
 */
public interface SearchItem {
  /**
   * The list uses this to choose which row view and bind call each item needs.
   */
  SearchItemType getType();
}
