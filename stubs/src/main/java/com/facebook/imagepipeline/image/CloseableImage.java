package com.facebook.imagepipeline.image;

import java.io.Closeable;

/**
 * Stands in for the maker's image pipeline library: a decoded image whose memory is released when
 * it is closed.
 */
public abstract class CloseableImage implements Closeable, ImageInfo {
  @Override
  public abstract void close();

  public abstract boolean isClosed();
}
