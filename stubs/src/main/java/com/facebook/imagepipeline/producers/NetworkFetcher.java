package com.facebook.imagepipeline.producers;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stands in for the maker's image pipeline library: loads the encoded bytes of an http(s) image.
 */
public interface NetworkFetcher {
  /** The image's bytes; the caller closes the stream. */
  InputStream fetch(Uri uri) throws IOException;
}
