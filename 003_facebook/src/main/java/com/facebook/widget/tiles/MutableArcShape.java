package com.facebook.widget.tiles;

import android.graphics.Path;
import android.graphics.RectF;

import com.facebook.widget.images.PathBoundShape;

/**
 * A slice of the circle that fills the shape: from a start angle, sweeping clockwise, in degrees
 * from the positive x axis. A sweep of 360 is the whole circle. The angles can change; set the
 * shape on its drawable again after they do.
 */
public class MutableArcShape extends PathBoundShape {
  private float startAngle;
  private float sweepAngle;

  public MutableArcShape(float startAngle, float sweepAngle) {
    this.startAngle = startAngle;
    this.sweepAngle = sweepAngle;
  }

  /** Returns whether the angles changed. */
  public boolean setAngle(float startAngle, float sweepAngle) {
    // Exact float comparison, so any difference, however small, counts as a change and returns
    // true.
    if (this.startAngle == startAngle && this.sweepAngle == sweepAngle) {
      return false;
    }
    this.startAngle = startAngle;
    this.sweepAngle = sweepAngle;
    return true;
  }

  @Override
  protected void buildPath(Path path, float width, float height) {
    // The circle is the largest that fits, centered. For 100 by 60 the diameter is 60 and the box
    // runs from (20, 0) to (80, 60).
    float diameter = Math.min(width, height);
    RectF circle = new RectF(
        (width - diameter) / 2, (height - diameter) / 2,
        (width + diameter) / 2, (height + diameter) / 2);
    // A sweep of 360 or more is the whole circle, and startAngle is then ignored.
    if (sweepAngle >= 360) {
      path.addOval(circle, Path.Direction.CW);
    } else {
      // Starting at the center and closing back to it makes a pie slice rather than a chord
      // segment.
      path.moveTo(circle.centerX(), circle.centerY());
      path.arcTo(circle, startAngle, sweepAngle);
      path.close();
    }
  }
}
