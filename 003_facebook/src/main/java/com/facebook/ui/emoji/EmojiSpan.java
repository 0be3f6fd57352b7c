package com.facebook.ui.emoji;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Draws an emoji's image in place of its characters, on the text's baseline.
 */
public class EmojiSpan extends ImageSpan {
  public EmojiSpan(Drawable drawable) {
    // ALIGN_BASELINE puts the image's bottom on the text baseline rather than the line's bottom.
    super(drawable, ImageSpan.ALIGN_BASELINE);
  }
}
