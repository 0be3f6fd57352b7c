package com.facebook.auth.viewercontext;

/** A viewer context pushed on a ViewerContextManager; closing it pops it again. */
public interface PushedViewerContext extends AutoCloseable {
  /** What a push of no context gives: closing it pops nothing. */
  PushedViewerContext NO_OP = new PushedViewerContext() {
    @Override
    public void close() {
    }
  };

  /**
   * Declared without throws, so try-with-resources needs no catch for it.
   */
  @Override
  void close();
}
