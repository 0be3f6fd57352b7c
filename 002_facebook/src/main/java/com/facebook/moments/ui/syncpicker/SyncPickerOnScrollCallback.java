package com.facebook.moments.ui.syncpicker;

/**
 * Told by a picker tab's list of each scroll, so the sync picker can move its tab bar with the
 * list of the tab in front.
 */
public interface SyncPickerOnScrollCallback {
  /**
   * tabName names the tab whose list scrolled, so scrolls from tabs not in front can be ignored.
   */
  void onScrolled(int scrollY, boolean atTop, String tabName);
}
