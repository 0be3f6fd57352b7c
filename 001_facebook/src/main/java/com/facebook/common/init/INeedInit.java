package com.facebook.common.init;

/** Something that must be set up once when the app starts. */
public interface INeedInit {
  /**
   * Does the one-time setup when the app starts.
   */
  void init();
}
