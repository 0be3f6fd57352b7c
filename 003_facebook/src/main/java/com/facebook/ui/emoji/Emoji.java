package com.facebook.ui.emoji;

/**
 * One emoji: its code point, or pair of code points (a flag, a keycap), and its drawable.
 */
public class Emoji {
  private final int resourceId;
  private final int firstCodePoint;
  private final int secondCodePoint;

  /** secondCodePoint is 0 for an emoji of one code point. */
  public Emoji(int resourceId, int firstCodePoint, int secondCodePoint) {
    this.resourceId = resourceId;
    this.firstCodePoint = firstCodePoint;
    this.secondCodePoint = secondCodePoint;
  }

  public int getResourceId() {
    return resourceId;
  }

  public int getFirstCodePoint() {
    return firstCodePoint;
  }

  /**
   * This is 0 for a single code point. Emojis keys its lookups on both values.
   */
  public int getSecondCodePoint() {
    return secondCodePoint;
  }
}
