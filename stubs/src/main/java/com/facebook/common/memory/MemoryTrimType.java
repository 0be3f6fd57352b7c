package com.facebook.common.memory;

/**
 * Stands in for the maker's memory library: why memory should be given back.
 */
public enum MemoryTrimType {
  OnCloseToDalvikHeapLimit,
  OnSystemLowMemoryWhileAppInForeground,
  OnSystemLowMemoryWhileAppInBackground,
  OnAppBackgrounded
}
