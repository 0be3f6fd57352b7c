package com.facebook.fbui.glyph;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view for a one-colour icon (glyph), drawn in the glyph colour.
 */
public class GlyphView extends ImageView {

  public GlyphView(Context context) {
    super(context);
  }

  public GlyphView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GlyphView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /** Draws the glyph's shape in the colour. */
  public void setGlyphColor(int color) {
    // SRC_IN keeps the glyph's alpha and replaces its colour. Transparent areas stay transparent
    // and opaque ones take the colour.
    setColorFilter(color, PorterDuff.Mode.SRC_IN);
  }
}
