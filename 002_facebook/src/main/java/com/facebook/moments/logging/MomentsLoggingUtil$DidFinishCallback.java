package com.facebook.moments.logging;

/** Told whether an action on photos (save, share, remove, tag) went through, once it ends. */
public interface MomentsLoggingUtil$DidFinishCallback {
  /**
   * False when the action failed or did not go through.
   */
  void didFinish(boolean success);
}
