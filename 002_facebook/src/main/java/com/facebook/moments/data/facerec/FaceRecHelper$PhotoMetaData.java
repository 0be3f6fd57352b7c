package com.facebook.moments.data.facerec;

/** The photo file a face-rec cache key names: its path and orientation, and the key itself. */
public class FaceRecHelper$PhotoMetaData {
  final String path;
  final int orientation;
  final String cacheKey;

  /**
   * The orientation is in degrees; detection rotates the image by it.
   */
  public FaceRecHelper$PhotoMetaData(String path, int orientation, String cacheKey) {
    this.path = path;
    this.orientation = orientation;
    this.cacheKey = cacheKey;
  }
}
