package com.facebook.imagepipeline.animated.base;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Stands in for the maker's image pipeline library: draws an animated image's frames in turn, each
 * for its duration, while it is running.
 */
public class AnimatedDrawable extends Drawable implements Animatable, Runnable {
  private final AnimatedImageResult result;
  private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
  private int frame;
  private boolean running;

  public AnimatedDrawable(AnimatedImageResult result) {
    this.result = result;
  }

  @Override
  public void draw(Canvas canvas) {
    if (!result.getFrames().isEmpty()) {
      canvas.drawBitmap(result.getFrames().get(frame), null, getBounds(), paint);
    }
  }

  @Override
  public void start() {
    if (!running && result.getFrames().size() > 1) {
      running = true;
      scheduleSelf(this, SystemClock.uptimeMillis() + result.getFrameDurationsMs()[frame]);
    }
  }

  @Override
  public void stop() {
    running = false;
    unscheduleSelf(this);
  }

  @Override
  public boolean isRunning() {
    return running;
  }

  @Override
  public void run() {
    // Wraps to frame 0 forever here; Fresco stops after the image's loop count.
    frame = (frame + 1) % result.getFrames().size();
    invalidateSelf();
    if (running) {
      scheduleSelf(this, SystemClock.uptimeMillis() + result.getFrameDurationsMs()[frame]);
    }
  }

  @Override
  public int getIntrinsicWidth() {
    return result.getFrames().isEmpty() ? -1 : result.getFrames().get(0).getWidth();
  }

  @Override
  public int getIntrinsicHeight() {
    return result.getFrames().isEmpty() ? -1 : result.getFrames().get(0).getHeight();
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
