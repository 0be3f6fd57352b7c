package com.facebook.ui.emoji;

/**
 * A set of large emoji images that replaces the regular ones where text is not scaled.
 */
public interface BigEmojis {
  /** The drawable to draw, or 0 to use the emoji's own. */
  int getResourceId();
}
