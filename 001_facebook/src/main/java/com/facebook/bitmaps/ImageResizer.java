package com.facebook.bitmaps;

/** Names how images are scaled down to fit a bound. */
public final class ImageResizer {
  /** How far an image is scaled down. */
  public enum DownscalePolicy {
    /** To the bound itself, not only by powers of two. */
    EXACT,
  }

  /**
   * Holds only the enum and cannot be instantiated.
   */
  private ImageResizer() {
  }
}
