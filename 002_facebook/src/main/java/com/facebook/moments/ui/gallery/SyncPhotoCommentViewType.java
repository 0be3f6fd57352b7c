package com.facebook.moments.ui.gallery;

/**
 * The kinds of rows in the photo comment list.
 */
public enum SyncPhotoCommentViewType {
  /**
   * Each kind has its own ordinal, 0 to 4; adding a kind changes both the count and the indexes.
   */
  MESSAGE,
  LOCAL_MESSAGE,
  NAME,
  DATE,
  SPACER,
}
