package com.facebook.imagepipeline.cache;

/**
 * Stands in for the maker's image pipeline library: what counts the caches' hits and misses. The
 * stand-in pipeline keeps no statistics.
 */
public interface ImageCacheStatsTracker {
}
