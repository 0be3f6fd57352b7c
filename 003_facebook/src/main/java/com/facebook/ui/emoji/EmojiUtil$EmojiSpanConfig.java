package com.facebook.ui.emoji;

/**
 * How {@link EmojiUtil} sets emoji spans: the part of the text (from start, length characters or
 * to the end when -1), the text size, whether the images are scaled to it, and whether text
 * emoticons are matched too.
 */
class EmojiUtil$EmojiSpanConfig {
  int start = 0;
  /**
   * -1 means up to the end of the text, whatever start is.
   */
  int length = -1;
  int textSize;
  boolean scaleToTextSize;
  boolean usePattern;

  EmojiUtil$EmojiSpanConfig(byte unused) {
  }
}
