package com.facebook.common.memory;

/**
 * Stands in for the maker's memory library: something that can give memory back, such as a cache.
 */
public interface MemoryTrimmable {
  void trim(MemoryTrimType trimType);
}
