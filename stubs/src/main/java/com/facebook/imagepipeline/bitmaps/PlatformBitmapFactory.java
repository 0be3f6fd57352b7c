package com.facebook.imagepipeline.bitmaps;

/**
 * Stands in for the maker's image pipeline library: what allocates bitmaps for post-processing.
 * The stand-in pipeline does no post-processing.
 */
public class PlatformBitmapFactory {
}
