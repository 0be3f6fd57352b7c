package com.facebook.bugreporter.activity;

import java.util.Map;

/**
 * A fragment that adds what it knows of its state to a bug report.
 */
public interface FragmentWithDebugInfo {
  /**
   * Entries are text keys and values, like an activity's debug info.
   */
  Map<String, String> getDebugInfo();
}
