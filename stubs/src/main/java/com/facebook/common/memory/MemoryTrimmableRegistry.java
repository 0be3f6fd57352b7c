package com.facebook.common.memory;

/**
 * Stands in for the maker's memory library: tells the trimmables registered with it when memory
 * runs short.
 */
public interface MemoryTrimmableRegistry {
  void registerMemoryTrimmable(MemoryTrimmable trimmable);
}
