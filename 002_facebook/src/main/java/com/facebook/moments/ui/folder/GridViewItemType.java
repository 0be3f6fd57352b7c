/*
 * View types of the folder list, used through their ordinal values.
 */
package com.facebook.moments.ui.folder;

public enum GridViewItemType {
  PLACEHOLDER,
  REGULAR,
  EMPTY,
}
