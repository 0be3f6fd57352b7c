package com.facebook.moments.ui.base;

/**
 * A view's position on screen, in pixels.
 */
public class ViewPos {
  private final int x;
  private final int y;

  /**
   * An immutable pair of screen coordinates.
   */
  public ViewPos(int x, int y) {
    this.x = x;
    this.y = y;
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }
}
