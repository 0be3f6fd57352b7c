/*
 * Kinds of search list entries, as returned by SearchItem.getType.
 */
package com.facebook.moments.ui.search;

public enum SearchItemType {
  PHOTOS_OF_FRIENDS,
  FAVORITES,
  FRIEND,
  HEADER,
  FOLDER,
}
