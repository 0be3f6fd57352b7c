package com.facebook.widget.tokenizedtypeahead;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

import com.facebook.R;
import com.facebook.bitmaps.FbBitmapFactory;
import com.facebook.common.util.StringUtil;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;

import javax.annotation.Nullable;

/**
 * Custom token span
 * Draws the token as a bitmap with a background, an optional icon and the display text
 */
public class TokenSpan extends ReplacementSpan {

  private final BaseToken mToken;

  private final Resources mResources;

  private final int mMarginPixelsX;
  private final int mMarginPixelsY;
  private final int mIconMarginPixelsX;

  private final boolean mEndsInComma;

  private final Drawable mDrawable;

  private final int mAvailableWidth;

  TokenSpan(
      BaseToken token,
      TextPaint paint,
      Resources resources,
      Drawable drawable,
      @Nullable Integer color,
      int availableWidth,
      int marginPixelsX,
      int marginPixelsY,
      int iconMarginPixelsX,
      boolean endsInComma) {
    mToken = token;
    mResources = resources;
    mAvailableWidth = availableWidth;

    mMarginPixelsX = marginPixelsX;
    mMarginPixelsY = marginPixelsY;
    mIconMarginPixelsX = iconMarginPixelsX;

    mEndsInComma = endsInComma;

    mDrawable = createDrawable(paint, color, resources, drawable);
  }

  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
    TextPaint tp = (TextPaint)paint;
    if (fm != null) {
      tp.getFontMetricsInt(fm);
      // Add the vertical margin above and below the line
      fm.top -= mMarginPixelsY;
      fm.bottom += mMarginPixelsY;
      fm.ascent = fm.top;
      fm.descent = fm.bottom;
    }
    return mDrawable.getBounds().width();
  }

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end,
      float x, int top, int y, int bottom, Paint paint) {
    canvas.save();
    // Translate so that the drawable's bottom lines up with the bottom of the line
    canvas.translate(x, bottom - mDrawable.getBounds().bottom);
    mDrawable.draw(canvas);
    canvas.restore();
  }

  private Drawable createDrawable(TextPaint token_paint,
      @Nullable Integer colorOverride,
      Resources resources,
      Drawable drawable) {

    // Setup drawable
    if (drawable == null) {
      drawable = resources.getDrawable(R.drawable.token_field);
    }

    Bitmap icon = null;
    // Setup icon
    // tint the icon white if token is selected
    if (mToken.isSelected() && mToken.getTokenIconId() > 0) {
      icon = drawColoredToken(Color.WHITE);
    } else if (colorOverride != null && mToken.getTokenIconId() > 0) {
      icon = drawColoredToken(colorOverride);
    } else if (mToken.getTokenIconId() > 0) {
      icon = FbBitmapFactory.decodeResource(resources, mToken.getTokenIconId());
    }

    // Set padding above, below, and around each edge
    int iconWidthAndMargin = 0;
    if (icon != null) {
      iconWidthAndMargin = icon.getWidth() + mIconMarginPixelsX;
    }
    // The text budget leaves room for the icon, both horizontal margins and one space; a token too
    // narrow for these fails here instead of drawing clipped.
    float nameWidth = mAvailableWidth - iconWidthAndMargin
                      - (2 * mMarginPixelsX) - token_paint.measureText(" ");
    if (nameWidth < 0) {
      throw new IllegalStateException("Space available to draw display name can not be negative");
    }

    String displayName;
    if (StringUtil.isEmpty(mToken.getDisplayText())) {
      displayName = "";
    } else {
      CharSequence name = mToken.getDisplayText();
      if (mEndsInComma) {
        // The comma is added before ellipsizing, so it can be truncated along with the name.
        name = resources.getString(R.string.typeahead_token_with_comma, name);
      }
      CharSequence nameToDisplay = TextUtils.ellipsize(name, token_paint,
          nameWidth, TextUtils.TruncateAt.END);
      displayName = nameToDisplay.toString();
    }

    float textWidth = token_paint.measureText(displayName);
    int width = (int)(textWidth + iconWidthAndMargin + (2 * mMarginPixelsX));
    // The bitmap is one space wider than the background, so adjacent tokens stay visually
    // separated.
    int widthWithSpace = (int)(width + token_paint.measureText(" "));
    Paint.FontMetricsInt fm = token_paint.getFontMetricsInt();
    // Font metric height allows for underline, extra spacing at top and bottom
    int height = (fm.bottom - fm.top) + (2 * mMarginPixelsY);

    // Create a bitmap and draw the contents on it.
    Bitmap b = Bitmap.createBitmap(widthWithSpace, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(b);
    // Draw the background
    canvas.drawColor(Color.TRANSPARENT);
    // The drawable needs to fill the whole surface of the Canvas, and
    // Canvas is automatically sized to the size of the Bitmap.
    // However, the width of the token should only be the size of the text (not including whitespace)
    drawable.setBounds(0, 0, width, height);
    // Draw the drawable on the canvas.
    drawable.draw(canvas);
    // draw the icon and text
    if (icon != null) {
      //align vertically centered
      float top = (height - icon.getHeight()) / 2.0f;
      Matrix matrix = new Matrix();
      matrix.setTranslate(mMarginPixelsX, top);
      canvas.drawBitmap(icon, matrix, token_paint);
      // The icon bitmap is used only here and is recycled right after drawing.
      icon.recycle();
    }

    // draw the text, vertical position is based on canvas size
    float display_name_y = height - mMarginPixelsY - fm.bottom;
    canvas.drawText(displayName, iconWidthAndMargin + mMarginPixelsX, display_name_y, token_paint);
    // Resize the bitmap to the width + space which will insert a space after each token span
    BitmapDrawable result = new BitmapDrawable(resources, b);
    result.setBounds(0, 0, widthWithSpace, height);
    return result;
  }


  /**
   * Draw the token icon tinted with the given color.
   */
  private Bitmap drawColoredToken(int color) {
    Drawable d = mResources.getDrawable(mToken.getTokenIconId()).mutate();
    Bitmap b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
    Canvas c = new Canvas(b);
    d.setBounds(0, 0, c.getWidth(), c.getHeight());
    // SRC_ATOP replaces color only where the icon is opaque, keeping its shape and alpha.
    d.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    d.draw(c);
    return b;
  }

  public BaseToken getToken() {
    return mToken;
  }
}
