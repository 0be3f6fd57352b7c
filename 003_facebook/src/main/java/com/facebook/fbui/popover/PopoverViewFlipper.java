package com.facebook.fbui.popover;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.inject.FbInjector;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringSystem;

/**
 * The frame of a popover window around its content: it draws the nub that points at the anchor,
 * above or below the content, and shrinks and fades the popover away on a spring when it is
 * dismissed.
 */
public class PopoverViewFlipper extends FrameLayout {

  /** Where the nub is drawn, if at all. */
  public enum NubShown {
    NONE,
    ABOVE,
    BELOW
  }

  private final Paint nubPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path nubPath = new Path();
  private NubShown nubShown = NubShown.NONE;
  private int nubOffset;

  public PopoverViewFlipper(Context context) {
    this(context, null);
  }

  public PopoverViewFlipper(Context context, AttributeSet attrs) {
    super(context, attrs);
    // FrameLayout skips onDraw by default. Without this the nub is never drawn.
    setWillNotDraw(false);
  }

  /** Replaces the content. */
  public void setContentView(View view) {
    removeAllViews();
    addView(view);
  }

  public void setNubShown(NubShown nubShown) {
    this.nubShown = nubShown;
    invalidate();
  }

  /** The nub's centre, in pixels from this view's left edge. */
  public void setNubOffset(int offset) {
    this.nubOffset = offset;
    invalidate();
  }

  /** The flipper animates its own dismissal, so the window's animations are not used. */
  public boolean shouldDisableWindowAnimations() {
    return true;
  }

  /** The point the dismiss animation shrinks towards. */
  public void setAnimationPivot(int x, int y) {
    setPivotX(x);
    setPivotY(y);
  }

  /** Shrinks and fades the popover out; the listener hears when the spring comes to rest. */
  public void animateDismiss(SimpleSpringListener listener) {
    Spring spring = SpringSystem.getInstance(FbInjector.get(getContext())).createSpring();
    // Clamping stops the spring at 0. Overshooting would give a negative scale and alpha.
    spring.setOvershootClampingEnabled(true);
    // Starts at full size and full opacity. The spring then runs from 1 down to 0.
    spring.setCurrentValue(1.0);
    spring.addListener(new SimpleSpringListener() {
      @Override
      public void onSpringUpdate(Spring s) {
        float value = (float) s.getCurrentValue();
        setScaleX(value);
        setScaleY(value);
        setAlpha(value);
      }
    });
    // Added after the scaling listener, so the caller hears each update after the view has
    // changed.
    spring.addListener(listener);
    // Setting the end value is what starts the motion.
    spring.setEndValue(0.0);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (nubShown == NubShown.NONE) {
      return;
    }
    // The nub is drawn inside the padding. Its half-width is the larger padding, so with 12 px of
    // padding the base is 24 px wide and the tip 12 px out. With no padding there is no nub.
    int half = Math.max(getPaddingTop(), getPaddingBottom());
    if (half <= 0) {
      return;
    }
    // The nub takes the background colour so it joins the body. It is white when the background is
    // not a plain colour.
    nubPaint.setColor(getBackground() instanceof ColorDrawable
        ? ((ColorDrawable) getBackground()).getColor()
        : Color.WHITE);
    nubPath.reset();
    if (nubShown == NubShown.ABOVE) {
      nubPath.moveTo(nubOffset - half, getPaddingTop());
      nubPath.lineTo(nubOffset, 0);
      nubPath.lineTo(nubOffset + half, getPaddingTop());
    } else {
      // The nub runs from the inner edge of the bottom padding to the bottom of the view.
      int bottom = getHeight() - getPaddingBottom();
      nubPath.moveTo(nubOffset - half, bottom);
      nubPath.lineTo(nubOffset, getHeight());
      nubPath.lineTo(nubOffset + half, bottom);
    }
    nubPath.close();
    canvas.drawPath(nubPath, nubPaint);
  }
}
