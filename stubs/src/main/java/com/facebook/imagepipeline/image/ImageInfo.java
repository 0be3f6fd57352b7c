package com.facebook.imagepipeline.image;

/**
 * Stands in for the maker's image pipeline library: the size of a decoded image.
 */
public interface ImageInfo {
  int getWidth();

  int getHeight();
}
