package com.facebook.moments.api;

import javax.annotation.Nullable;

/** Gets the outcome of one request MomentsHttpApi sent: an error message or the body. */
public interface MomentsHttpApi$ResponseCallback {
  /**
   * With isError, errorMessage carries the outcome; otherwise responseBody does.
   */
  void onResponse(
      String responseTunnelToken,
      boolean isError,
      @Nullable String errorMessage,
      @Nullable String responseBody);
}
