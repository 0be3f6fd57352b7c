/*
 * Draws, through the one root drawable it hands out, the placeholder until an image is set, then
 * the image fading in over the fade duration with the placeholder beneath, clipped to the rounding
 * and topped by the pressed overlay.
 */
package com.facebook.drawee.generic;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.interfaces.DraweeHierarchy;

import javax.annotation.Nullable;

/**
 * Stands in for the maker's drawee library: what a drawee view shows. Until an image is set that
 * is the placeholder; the image fades in over the fade duration. Each is fitted by its scale type;
 * the colour filter applies to the image, the rounding to both, and the pressed-state overlay is
 * drawn on top while the view is pressed.
 */
public class GenericDraweeHierarchy implements DraweeHierarchy {
  /**
   * Fresco's hierarchy also has failure, retry and progress bar layers; this stub has none.
   */
  private final RootDrawable root = new RootDrawable();
  @Nullable private Drawable placeholder;
  private ScalingUtils.ScaleType placeholderScaleType;
  @Nullable private Drawable image;
  private final ScalingUtils.ScaleType actualImageScaleType;
  @Nullable private ColorFilter actualImageColorFilter;
  @Nullable private final Drawable pressedStateOverlay;
  @Nullable private final RoundingParams roundingParams;
  private final int fadeDuration;
  private long imageSetTime;

  GenericDraweeHierarchy(GenericDraweeHierarchyBuilder builder) {
    this.placeholder = builder.getPlaceholderImage();
    this.placeholderScaleType = builder.getPlaceholderImageScaleType();
    this.actualImageScaleType = builder.getActualImageScaleType();
    this.pressedStateOverlay = builder.getPressedStateOverlay();
    this.roundingParams = builder.getRoundingParams();
    this.fadeDuration = builder.getFadeDuration();
    setCallback(placeholder);
    setCallback(pressedStateOverlay);
  }

  @Override
  public Drawable getTopLevelDrawable() {
    return root;
  }

  /** Shows the drawable until an image is set. */
  public void setPlaceholderImage(@Nullable Drawable drawable) {
    placeholder = drawable;
    setCallback(drawable);
    root.invalidateSelf();
  }

  public void setActualImageColorFilter(@Nullable ColorFilter colorFilter) {
    actualImageColorFilter = colorFilter;
    root.invalidateSelf();
  }

  /** Shows the loaded image (fading it in); null goes back to the placeholder. */
  public void setImage(@Nullable Drawable drawable) {
    image = drawable;
    setCallback(drawable);
    imageSetTime = SystemClock.uptimeMillis();
    root.invalidateSelf();
  }

  /** The loaded image shown, or null while the placeholder is. */
  @Nullable
  public Drawable getImage() {
    return image;
  }

  /** Goes back to the placeholder. */
  public void reset() {
    setImage(null);
  }

  private void setCallback(@Nullable Drawable drawable) {
    if (drawable != null) {
      drawable.setCallback(root);
    }
  }

  /** The one drawable the view shows, drawing the layers above. */
  private class RootDrawable extends Drawable implements Drawable.Callback {
    private int alpha = 255;

    @Override
    public void draw(Canvas canvas) {
      Rect bounds = getBounds();
      int save = canvas.save();
      clipToRounding(canvas, bounds);
      float fade = 1.0f;
      if (image != null && fadeDuration > 0) {
        fade = Math.min(1.0f, (SystemClock.uptimeMillis() - imageSetTime) / (float) fadeDuration);
      }
      if (placeholder != null && (image == null || fade < 1.0f)) {
        drawLayer(canvas, placeholder, placeholderScaleType, null, 255);
      }
      if (image != null) {
        drawLayer(canvas, image, actualImageScaleType, actualImageColorFilter, (int) (255 * fade));
        if (fade < 1.0f) {
          invalidateSelf();
        }
      }
      if (pressedStateOverlay != null && isPressed()) {
        pressedStateOverlay.setBounds(bounds);
        pressedStateOverlay.draw(canvas);
      }
      canvas.restoreToCount(save);
    }

    private void drawLayer(
        Canvas canvas,
        Drawable layer,
        ScalingUtils.ScaleType scaleType,
        @Nullable ColorFilter colorFilter,
        int layerAlpha) {
      Rect bounds = getBounds();
      layer.setBounds(scaleType.getDestination(
          bounds, layer.getIntrinsicWidth(), layer.getIntrinsicHeight()));
      layer.setColorFilter(colorFilter);
      layer.setAlpha(layerAlpha * alpha / 255);
      int save = canvas.save();
      canvas.clipRect(bounds);
      layer.draw(canvas);
      canvas.restoreToCount(save);
    }

    private void clipToRounding(Canvas canvas, Rect bounds) {
      if (roundingParams == null) {
        return;
      }
      Path path = new Path();
      if (roundingParams.getRoundAsCircle()) {
        path.addCircle(bounds.exactCenterX(), bounds.exactCenterY(),
            Math.min(bounds.width(), bounds.height()) / 2.0f, Path.Direction.CW);
      } else if (roundingParams.getCornersRadius() > 0) {
        float r = roundingParams.getCornersRadius();
        path.addRoundRect(new RectF(bounds), r, r, Path.Direction.CW);
      } else {
        return;
      }
      canvas.clipPath(path);
    }

    private boolean isPressed() {
      for (int state : getState()) {
        if (state == android.R.attr.state_pressed) {
          return true;
        }
      }
      return false;
    }

    @Override
    public boolean isStateful() {
      return pressedStateOverlay != null;
    }

    @Override
    protected boolean onStateChange(int[] state) {
      invalidateSelf();
      return pressedStateOverlay != null;
    }

    @Override
    public int getIntrinsicWidth() {
      return -1;
    }

    @Override
    public int getIntrinsicHeight() {
      return -1;
    }

    @Override
    public void setAlpha(int alpha) {
      this.alpha = alpha;
      invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
      setActualImageColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
      return PixelFormat.TRANSLUCENT;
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
}
