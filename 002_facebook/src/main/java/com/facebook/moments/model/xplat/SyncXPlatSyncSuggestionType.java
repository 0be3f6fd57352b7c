package com.facebook.moments.model.xplat;

/**
 * Where a suggestion came from, as analytics and swipe-aways name it.
 */
public enum SyncXPlatSyncSuggestionType {
  /**
   * UNDEFINED comes first, so it has ordinal 0; the named sources follow it.
   */
  UNDEFINED,
  PEOPLE,
  RECENT,
  FACE_DETECT,
  FACE_REC,
  RECIPROCITY,
}
