package com.facebook.imagepipeline.decoder;

/**
 * Stands in for the maker's image pipeline library: which scans of a progressive JPEG are worth
 * decoding. The stand-in pipeline decodes images whole, so nothing asks it.
 */
public class ProgressiveJpegConfig {
}
