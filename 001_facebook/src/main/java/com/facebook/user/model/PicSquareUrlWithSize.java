package com.facebook.user.model;

/** The url of a square profile picture of one size in pixels. */
public class PicSquareUrlWithSize {
  /**
   * PicSquare.getBestForSize compares this field directly.
   */
  public int size;
  public String url;

  PicSquareUrlWithSize() {
  }

  public PicSquareUrlWithSize(int size, String url) {
    this.size = size;
    this.url = url;
  }
}
