package com.facebook.imagepipeline.memory;

import android.util.SparseIntArray;

/**
 * Stands in for the maker's image pipeline library: the defaults of the pool of large byte arrays
 * images are decoded into.
 */
public class DefaultFlexByteArrayPoolParams {
  /** One buffer for each thread that may decode at once. */
  public static final int DEFAULT_MAX_NUM_THREADS = Runtime.getRuntime().availableProcessors();

  private DefaultFlexByteArrayPoolParams() {}

  /** One bucket of buffers of the given size, a buffer for each decoding thread. */
  public static SparseIntArray generateBuckets(int bufferSize) {
    SparseIntArray buckets = new SparseIntArray();
    buckets.put(bufferSize, DEFAULT_MAX_NUM_THREADS);
    return buckets;
  }
}
