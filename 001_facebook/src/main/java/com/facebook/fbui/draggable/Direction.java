package com.facebook.fbui.draggable;

/**
 * A direction a view can be dragged or dismissed in; each has a bit, so several can be combined
 * into one int.
 */
public enum Direction {
  UP,
  DOWN;

  public int flag() {
    // UP is 1 and DOWN is 2. Reordering the constants changes the flags.
    return 1 << ordinal();
  }
}
