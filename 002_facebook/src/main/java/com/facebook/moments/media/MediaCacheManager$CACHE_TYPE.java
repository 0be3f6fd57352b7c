package com.facebook.moments.media;

/** The kinds of files MediaCacheManager keeps, each in a directory of its own. */
public enum MediaCacheManager$CACHE_TYPE {
  /** Photos downloaded to be handed to another app. */
  SHAREABLE("shareable");

  /**
   * The name of the subdirectory under the app's cache directory.
   */
  final String directoryName;

  MediaCacheManager$CACHE_TYPE(String directoryName) {
    this.directoryName = directoryName;
  }
}
