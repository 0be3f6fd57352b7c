package com.facebook.bugreporter.activity;

import java.util.Map;

/**
 * An activity that adds what it knows of its state to a bug report.
 */
public interface ActivityWithDebugInfo {
  /**
   * Each entry becomes one "key: value" line of the report body.
   */
  Map<String, String> getDebugInfo();
}
