package com.facebook.imagepipeline.animated.factory;

/**
 * Stands in for the maker's image pipeline library: what decodes animated GIF and WebP images.
 * The stand-in pipeline decodes the first frame only and has no use for it.
 */
public class AnimatedImageFactory {
}
