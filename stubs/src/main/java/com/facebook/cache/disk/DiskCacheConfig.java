package com.facebook.cache.disk;

import java.io.File;

/**
 * Stands in for the maker's disk cache library: where a disk cache of encoded images lives and how
 * large it may grow. The stand-in pipeline has no disk cache, so nothing reads it.
 */
public class DiskCacheConfig {
  private final File directory;
  private final long maxSizeBytes;

  public DiskCacheConfig(File directory, long maxSizeBytes) {
    this.directory = directory;
    this.maxSizeBytes = maxSizeBytes;
  }
}
