package com.facebook.ui.emoji;

import com.facebook.inject.InjectorLike;

/**
 * A quick test that rules out most text before the emoji table is looked at: emoji lie above the
 * Latin and general punctuation blocks, or are a digit or '#' followed by the keycap mark.
 */
public class EmojiCodePointFilter {
  private static final int COMBINING_ENCLOSING_KEYCAP = 0x20e3;
  private static final int FIRST_SYMBOL = 0x2190;

  private static volatile EmojiCodePointFilter instance;

  public static EmojiCodePointFilter getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (EmojiCodePointFilter.class) {
        if (instance == null) {
          instance = new EmojiCodePointFilter();
        }
      }
    }
    return instance;
  }

  public boolean mayBeEmoji(int codePoint1, int codePoint2) {
    // This is only a cheap prefilter: true does not mean an emoji, so callers still look the pair
    // up. For example, '#' followed by the keycap mark passes.
    return codePoint1 >= FIRST_SYMBOL || codePoint2 == COMBINING_ENCLOSING_KEYCAP;
  }
}
