package com.facebook.moments.data.facerec;

import android.graphics.RectF;

/** A face found in a photo: its box, in fractions of the photo's width and height. */
public class FaceBox {
  private final RectF rect;

  public FaceBox(RectF rect) {
    this.rect = rect;
  }

  /**
   * Returns the RectF it holds, which is mutable; changing it changes this face.
   */
  public RectF getRect() {
    return rect;
  }
}
