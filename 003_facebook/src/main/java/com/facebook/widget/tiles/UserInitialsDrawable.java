/*
 * Draws a string of initials in white, centered horizontally and vertically on the canvas, at a
 * text size taken from a dimension resource. setInitials stores the string and requests a redraw
 * only when the string changes. draw measures the text on every call to center it. Alpha and color
 * filter are ignored, and invalidation and scheduling from any drawable are forwarded without
 * checks.
 */
package com.facebook.widget.tiles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Drawable.Callback;

import com.facebook.R;
import com.facebook.common.util.SizeUtil;
import com.facebook.common.util.StringUtil;

/**
 * Draws a user's initials centered on the canvas.
 */
public class UserInitialsDrawable extends Drawable implements Callback {

  private final Context mContext;
  private final Paint mPaint;
  private final Rect mTextRect;
  private String mInitials;

  public UserInitialsDrawable(Context context) {
    mContext = context;
    mPaint = new Paint();
    mPaint.setColor(Color.WHITE);
    mPaint.setTextSize(
        SizeUtil.getDimensionPixelSize(mContext.getResources(), R.dimen.fbui_text_size_xxlarge));
    // With center alignment, the x passed to drawText marks the middle of the text, so the canvas
    // midpoint centers it.
    mPaint.setTextAlign(Paint.Align.CENTER);
    mTextRect = new Rect();
  }

  /**
   * Caller is responsible for giving us initials to render.
   */
  public void setInitials(String initials) {
    // Returns early when both values are null or the strings are equal, which avoids needless
    // redraws.
    if (initials == null && initials == mInitials ||
        (initials != null && initials.equals(mInitials))) {
      return;
    }

    mInitials = initials;

    invalidateSelf();
  }

  @Override
  public void draw(Canvas canvas) {
    if (!StringUtil.isEmpty((CharSequence) mInitials)) {
      mPaint.getTextBounds(mInitials, 0, mInitials.length(), mTextRect);
      // Centering uses the canvas size, not getBounds(). For example, a canvas height of 200 and a
      // text height of 40 put the baseline at y = 120, so the glyphs span roughly 80 to 120.
      canvas.drawText(mInitials, canvas.getWidth() / 2,
          (canvas.getHeight() + mTextRect.height()) / 2, mPaint);
    }
  }

  @Override
  public void setAlpha(int alpha) {
    // Do nothing
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    // Do nothing
  }

  @Override
  public int getOpacity() {
    // 0 equals PixelFormat.UNKNOWN.
    return 0;
  }

  @Override
  public void invalidateDrawable(Drawable who) {
    invalidateSelf();
  }

  @Override
  public void scheduleDrawable(Drawable who, Runnable what, long when) {
    scheduleSelf(what, when);
  }

  @Override
  public void unscheduleDrawable(Drawable who, Runnable what) {
    unscheduleSelf(what);
  }
}
