package com.facebook.ui.images.base;

/**
 * Processes a fetched image (crops, blurs, ...). Its key tells apart images processed differently
 * from the same URL, so each is cached under a key of its own.
 */
public abstract class UrlImageProcessor {
  /** The key of a processor not ready yet to say how it will process; compared by identity. */
  public static final String PENDING_KEY = "pending";

  /**
   * Processors that process alike must return equal keys, or one image is cached twice.
   */
  public abstract String getProcessorKey();
}
