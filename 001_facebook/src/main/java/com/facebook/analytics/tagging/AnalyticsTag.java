package com.facebook.analytics.tagging;

/** Where in the app something happened, as analytics reports it. */
public enum AnalyticsTag {
  /**
   * Used where the place in the app is not known.
   */
  UNKNOWN,
  THREAD_TILE_VIEW,
  USER_LEFT_APP
}
