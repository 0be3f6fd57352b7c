package com.facebook.common.errorreporting;

/** Reports errors the app recovers from. */
public interface FbErrorReporter {
  /**
   * Called once the error is handled; category groups errors of one kind.
   */
  void reportSoftError(String category, Throwable cause);
}
