package com.facebook.widget.images;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

/**
 * A shape drawn as a path, which it builds for its size. An image drawn in it is fitted to the
 * path's bounds.
 */
public abstract class PathBoundShape extends Shape {
  private final Path path = new Path();
  private final RectF pathBounds = new RectF();

  /** Builds the shape's path for the given size into path, which is empty. */
  protected abstract void buildPath(Path path, float width, float height);

  /** The bounds of the path for the shape's current size. */
  public RectF getPathBounds() {
    return pathBounds;
  }

  @Override
  protected void onResize(float width, float height) {
    // The reset is needed because buildPath adds to the path; without it the outline for the old
    // size would remain.
    path.reset();
    buildPath(path, width, height);
    // Bounds are recomputed on every resize, so getPathBounds always matches the current size.
    path.computeBounds(pathBounds, true);
  }

  @Override
  public void draw(Canvas canvas, Paint paint) {
    canvas.drawPath(path, paint);
  }
}
