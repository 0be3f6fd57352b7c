package com.facebook.imagepipeline.memory;

import android.util.SparseIntArray;

/**
 * Stands in for the maker's image pipeline library: the sizes of a pool of reusable buffers (its
 * soft and hard caps, the buffer sizes it keeps and how many of each). The stand-in pipeline
 * decodes without pools.
 */
public class PoolParams {
  public final int maxSizeSoftCap;
  public final int maxSizeHardCap;
  public final SparseIntArray bucketSizes;
  public final int minBucketSize;
  public final int maxBucketSize;
  public final int maxNumThreads;

  public PoolParams(int maxSizeSoftCap, int maxSizeHardCap, SparseIntArray bucketSizes,
      int minBucketSize, int maxBucketSize, int maxNumThreads) {
    this.maxSizeSoftCap = maxSizeSoftCap;
    this.maxSizeHardCap = maxSizeHardCap;
    this.bucketSizes = bucketSizes;
    this.minBucketSize = minBucketSize;
    this.maxBucketSize = maxBucketSize;
    this.maxNumThreads = maxNumThreads;
  }
}
