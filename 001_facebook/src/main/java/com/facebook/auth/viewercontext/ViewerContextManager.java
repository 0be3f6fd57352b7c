package com.facebook.auth.viewercontext;

/**
 * Tells whom the app acts for: the logged-in user unless a context was pushed on this thread or
 * set as an override.
 */
public interface ViewerContextManager {
  ViewerContext getViewerContext();

  ViewerContext getOverriddenViewerContext();

  ViewerContext getOriginalViewerContext();

  void setOverriddenViewerContext(ViewerContext viewerContext);

  /**
   * Close the returned context to pop it. try-with-resources pairs each push with its pop.
   */
  PushedViewerContext pushViewerContext(ViewerContext viewerContext);

  void popViewerContext();
}
