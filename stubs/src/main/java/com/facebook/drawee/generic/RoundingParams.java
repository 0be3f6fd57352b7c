package com.facebook.drawee.generic;

/**
 * Stands in for the maker's drawee library: whether an image is drawn as a circle or with rounded
 * corners.
 */
public class RoundingParams {
  /**
   * Fresco's class also has borders, per-corner radii and a rounding method; only these two are
   * here.
   */
  private boolean roundAsCircle;
  private float cornersRadius;

  /** Rounding that draws the image as a circle. */
  public static RoundingParams asCircle() {
    return new RoundingParams().setRoundAsCircle(true);
  }

  public RoundingParams setRoundAsCircle(boolean roundAsCircle) {
    this.roundAsCircle = roundAsCircle;
    return this;
  }

  public boolean getRoundAsCircle() {
    return roundAsCircle;
  }

  /** The radius of all four corners, in pixels. */
  public RoundingParams setCornersRadius(float radius) {
    this.cornersRadius = radius;
    return this;
  }

  public float getCornersRadius() {
    return cornersRadius;
  }
}
