package com.facebook.bitmaps;

/** The width and height of an image, in pixels. */
public class Dimension {
  /**
   * Zero when readImageDimensions could not read the file.
   */
  public final int width;
  public final int height;

  public Dimension(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
