package com.facebook.imageformat;

/**
 * Stands in for the maker's image-format library, which is not available: the formats the app
 * tells apart.
 */
public enum ImageFormat {
  /**
   * Fresco also lists PNG, GIF, BMP and WebP formats; here every other format is UNKNOWN.
   */
  JPEG,
  UNKNOWN,
}
