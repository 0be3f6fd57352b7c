package com.facebook.ui.emoji;

/**
 * A set of large emoji images that replaces the regular ones where text is not scaled.
 */
public interface BigEmojis {
  /** The large drawable of the given emoji, or 0 to use the emoji's own. */
  int getResourceId(Emoji emoji);
}
