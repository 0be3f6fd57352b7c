package com.facebook.performancelogger;

/** Whether a marker measures work on the client or a wait on the server. */
public enum MarkerType {
  /**
   * DefaultPerformanceLogger takes a marker type in startMarker but does not read it.
   */
  CLIENT,
  SERVER
}
